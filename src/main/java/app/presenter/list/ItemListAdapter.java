/*
 * Exposes an ItemSource's items as a RecyclerView adapter. The BetterAdapter is built lazily from
 * getItems() on first access. refresh later pushes a fresh getItems() result into it through
 * updateModels.
 */
package app.presenter.list;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.base.better.BetterAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class ItemListAdapter<M extends ListItem> implements ItemSource<M> {
    public static final KProperty[] propertyRefs = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ItemListAdapter.class), "internalAdapter", "getInternalAdapter()Lcom/lorvodex/alpha/base/better/BetterAdapter;"))};
    /**
     * This is a Kotlin Lazy, so the adapter is created once and the same instance is returned
     * after that.
     */
    public final Lazy internalAdapterLazy;
    public final Object lock = new Object();
    public boolean refreshing;

    public ItemListAdapter() {
        // Creates the adapter from the current items on first access.
        final class InternalAdapterFactory extends Lambda<BetterAdapter> implements Function0<BetterAdapter> {
            InternalAdapterFactory() {
                super(0);
            }

            @Override
            public final BetterAdapter invoke() {
                return new BetterAdapter(ItemListAdapter.this.getItems());
            }
        }
        this.internalAdapterLazy = LazyKt.lazy(new InternalAdapterFactory());
    }

    public final BetterAdapter getInternalAdapter() {
        Lazy lazy = this.internalAdapterLazy;
        KProperty kProperty = propertyRefs[0];
        return (BetterAdapter) lazy.getValue();
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return getInternalAdapter();
    }

    /**
     * Only one refresh runs at a time: a call that arrives while another is updating returns at
     * once, and its items are not applied. The lock guards only the flag, while getItems and
     * updateModels run outside it so they do not block other callers.
     */
    public void refresh() {
        synchronized (this.lock) {
            if (!this.refreshing) {
                this.refreshing = true;
                Unit unit = Unit.INSTANCE;
            } else {
                return;
            }
        }
        List<M> items = getItems();
        getInternalAdapter().updateModels(items);
        synchronized (this.lock) {
            // Clearing the flag lets the next refresh through.
            this.refreshing = false;
            Unit unit2 = Unit.INSTANCE;
        }
    }
}
