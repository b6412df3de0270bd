/*
 * Payload of the follow-button event. When a receiver invokes it, it runs toggleFollow with the
 * binder, holder and item stored in its mapper, so nothing changes before then.
 */
package search.onebox.user;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FollowAction extends Lambda<Unit> implements Function0<Unit> {


    public FollowAction(FollowEventMapper followEventMapper) {
        super(0);
        this.mapper = followEventMapper;
    }

    public final FollowEventMapper mapper;


    @Override
    public final Unit invoke() {
        OneBoxUserBinder.handleFollowClick(this.mapper.binder, this.mapper.holder, this.mapper.item);
        return Unit.INSTANCE;
    }
}
