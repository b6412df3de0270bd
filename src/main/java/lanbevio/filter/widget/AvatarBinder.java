/*
 * Fills a LiveAvatarView from a note author's user bean; SearchNoteCard passes it as the binder
 * lambda when the avatar view is shown.
 */
package lanbevio.filter.widget;

import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.LiveAvatarView;

import app.core.live.LiveUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarBinder extends Lambda<Unit> implements Function1<LiveAvatarView, Unit> {
    public final SearchNoteItem.UserBean bean;

    public AvatarBinder(SearchNoteItem.UserBean userBean) {
        super(1);
        this.bean = userBean;
    }

    @Override
    public Unit invoke(LiveAvatarView liveAvatarView) {
        bind(liveAvatarView);
        return Unit.INSTANCE;
    }

    /**
     * A null bean or a null image gives an empty avatar URL rather than null. The live badge is on
     * only when a live state exists and LiveUtils reports it as live; a missing bean or state
     * turns it off.
     */
    public final void bind(LiveAvatarView liveAvatarView) {
        boolean isLive;
        SearchNoteItem.UserBean userBean = this.bean;
        String avatarUrl = "";
        String image = userBean == null ? avatarUrl : userBean.getImage();
        if (image != null) {
            avatarUrl = image;
        }
        liveAvatarView.setAvatarImage(avatarUrl);
        UserLiveState live = userBean == null ? null : userBean.getLive();
        if (live == null || !LiveUtils.isLive(live)) {
            isLive = false;
        } else {
            isLive = true;
        }
        liveAvatarView.setLive(isLive);
    }
}
