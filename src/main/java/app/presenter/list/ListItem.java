/*
 * Describes one row of a list: its layout, how its view is inflated and filled, and an optional
 * click listener. createView inflates getLayoutId() into the parent without attaching it. bindView
 * then installs the click action, if there is one, and calls the subclass's bind. The attach,
 * detach and recycle hooks do nothing unless a subclass overrides them.
 */
package app.presenter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.alpha.utils.ViewAnimUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ListItem {
    /**
     * Read once at construction; getItemType returns it, so items that share a layout share a view
     * type.
     */
    public final int layoutId = getLayoutId();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ListItem listItem, int i);
    }

    public abstract void bind(View view, int position);

    public int getItemType() {
        return this.layoutId;
    }

    public abstract String getName();

    public abstract int getLayoutId();

    public final View createView(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…(layoutId, parent, false)");
        return inflate;
    }

    /**
     * Captures the listener that is in place at bind time, so setting a new one takes effect only
     * on the next bind.
     */
    public final void bindView(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            ViewAnimUtils.setClickAction(view, new ItemClickAction(onItemClickListener, this, view, position));
        }
        bind(view, position);
    }

    public void onViewAttached() {
    }

    public void onViewDetached() {
    }

    public void onViewRecycled() {
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Click handler that forwards the item and its bound position to the listener; $type holds
     * that position.
     */
    public static final class ItemClickAction extends Lambda<Unit> implements Function0<Unit> {
        public final OnItemClickListener $listener;
        public final ListItem $this_apply;
        public final int $type;

        public ItemClickAction(OnItemClickListener onItemClickListener, ListItem listItem, View view, int i) {
            super(0);
            this.$listener = onItemClickListener;
            this.$this_apply = listItem;
            this.$type = i;
        }

        @Override
        public final Unit invoke() {
            invokeListener();
            return Unit.INSTANCE;
        }

        /**
         * Passes the position recorded at bind time, which can be stale if the list changed
         * without a rebind.
         */
        public final void invokeListener() {
            this.$listener.onItemClick(this.$this_apply, this.$type);
        }
    }
}
