/*
 * Cancel callback of the unfollow tip: it emits a dialog-cancel event with the item and leaves the
 * followed flag and the button untouched, so the user stays followed.
 */
package search.onebox.user;

import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FollowCancelAction extends Lambda<Unit> implements Function0<Unit> {


    public FollowCancelAction(ShowFollowTipTask showFollowTipTask) {
        super(0);
        this.task = showFollowTipTask;
    }

    public final ShowFollowTipTask task;


    @Override
    public final Unit invoke() {
        this.task.binder.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_FOLLOW_DIALOG_CANCEL, this.task.item));
        return Unit.INSTANCE;
    }
}
