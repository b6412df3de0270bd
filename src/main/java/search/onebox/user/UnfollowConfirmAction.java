/*
 * Confirm callback of the unfollow tip, completing the unfollow that toggleFollow put off.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UnfollowConfirmAction extends Lambda<Unit> implements Function0<Unit> {


    public UnfollowConfirmAction(ShowFollowTipTask showFollowTipTask) {
        super(0);
        this.task = showFollowTipTask;
    }

    public final ShowFollowTipTask task;


    @Override
    public final Unit invoke() {
        OneBoxItem item = this.task.item;
        // The tip is shown only for a followed item, so this flip clears the flag; the button is
        // redrawn before any event goes out.
        item.setFollowed(!item.getFollowed());
        OneBoxUserBinder.handleFollowButtonUpdate(this.task.binder, this.task.holder, this.task.item);
        // Events go out in a fixed order: unfollow success, user follow, then dialog confirm.
        this.task.binder.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_UNFOLLOW_SUCCESS, this.task.item));
        this.task.binder.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_USER_FOLLOW, this.task.item));
        this.task.binder.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_FOLLOW_DIALOG_CONFIRM, this.task.item));
        return Unit.INSTANCE;
    }
}
