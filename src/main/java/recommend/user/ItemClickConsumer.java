/*
 * Handles a tap on the whole result row. A user whose live state has a non-empty live link is
 * reported to the listener through onLiveClick with that link. A user with no live state, or with
 * an empty or missing link, is reported through onItemClick with the item and the holder's adapter
 * position at tap time.
 */
package recommend.user;

import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchUser;
import io.reactivex.functions.Consumer;

public final class ItemClickConsumer<T> implements Consumer<Object> {
    public final KotlinViewHolder holder;
    public final UserItemBinder binder;
    public final SearchUser data;

    public ItemClickConsumer(KotlinViewHolder holder, UserItemBinder binder, SearchUser data) {
        this.holder = holder;
        this.binder = binder;
        this.data = data;
    }

    /**
     * The click event object is not used; only the captured item decides the route.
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
