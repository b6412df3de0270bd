/*
 * Forwards a tap on the follow button to the binder's listener as onFollowClick. It passes the
 * item captured at bind time and the adapter position read at tap time, so the position reflects
 * where the row is now.
 */
package recommend.user;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchUser;
import io.reactivex.functions.Consumer;

public final class FollowClickConsumer<T> implements Consumer<Object> {
    public final KotlinViewHolder holder;
    public final UserItemBinder binder;
    public final SearchUser data;

    public FollowClickConsumer(KotlinViewHolder holder, UserItemBinder binder, SearchUser data) {
        this.holder = holder;
        this.binder = binder;
        this.data = data;
    }

    @Override
    public final void accept(Object it) {
        binder.listener.onFollowClick(data, holder.getAdapterPosition());
    }
}
