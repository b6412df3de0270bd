/*
 * Emits the show-tip event for a followed user, carrying a confirm callback that performs the
 * unfollow and a cancel callback that only reports the cancel. It holds the binder, item and
 * holder that both callbacks read later; toggleFollow posts it to the card view's queue.
 */
package search.onebox.user;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

/**
 * Shows the unfollow confirmation tip for an already followed user.
 */
public final class ShowFollowTipTask implements Runnable {


    @Override
    public final void run() {
        this.binder.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_SHOW_TIP, new OneBoxUserBinder.FollowDialogCallBack(new UnfollowConfirmAction(this), new FollowCancelAction(this))));
    }

    public ShowFollowTipTask(OneBoxUserBinder oneBoxUserBinder, OneBoxItem oneBoxItem, KotlinViewHolder kotlinViewHolder) {
        this.binder = oneBoxUserBinder;
        this.item = oneBoxItem;
        this.holder = kotlinViewHolder;
    }

    public final OneBoxUserBinder binder;
    public final OneBoxItem item;
    public final KotlinViewHolder holder;
}
