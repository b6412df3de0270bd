/*
 * Handles a tap on a search-result user's avatar. When the item has live state with a non-empty
 * live link, the binder's listener gets onLiveClick with that link. Otherwise it gets onItemClick
 * with the item and the holder's adapter position read at tap time. The holder, binder and item
 * are captured when the row is bound.
 */
package recommend.user;

import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchUser;
import io.reactivex.functions.Consumer;

public final class AvatarClickConsumer<T> implements Consumer<Object> {
    public final KotlinViewHolder holder;
    public final UserItemBinder binder;
    public final SearchUser data;

    public AvatarClickConsumer(KotlinViewHolder holder, UserItemBinder binder, SearchUser data) {
        this.holder = holder;
        this.binder = binder;
        this.data = data;
    }

    /**
     * The emitted click value is ignored; only the captured item decides which callback runs.
     */
    @Override
    public final void accept(Object it) {
        UserLiveState live = data.getLive();
        if (live != null) {
            CharSequence liveLink = live.getLiveLink();
            if (liveLink != null && liveLink.length() > 0) {
                UserActionListener listener = binder.listener;
                UserLiveState live1 = data.getLive();
                String liveString;
                if (live1 == null || (liveString = live1.getLiveLink()) == null) {
                    liveString = "";
                }
                listener.onLiveClick(liveString);
                return;
            }
        }
        binder.listener.onItemClick(data, holder.getAdapterPosition());
    }
}
