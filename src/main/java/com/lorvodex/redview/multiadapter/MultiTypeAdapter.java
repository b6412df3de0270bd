/*
 * Wraps MultiType's adapter with Kotlin-friendly entry points. Registration by KClass is converted
 * to the Java class before it reaches the base adapter. The one-to-many chain, OneToMany and then
 * Endpoint, takes a selector that returns a KClass, which is converted to the Java class the base
 * adapter's class linker needs. The one-letter a() methods are aliases of getItems, setItems and
 * register.
 */
package com.lorvodex.redview.multiadapter;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.OneToManyEndpoint;
import me.drakeet.multitype.OneToManyFlow;

/**
 * The MultiType adapter, with registration by Kotlin class, the short names the callers use for
 * items and registration, and a one-to-many registration whose binder is chosen per row.
 */
public class MultiTypeAdapter extends me.drakeet.multitype.MultiTypeAdapter {

    public MultiTypeAdapter() {
        super(Collections.emptyList());
    }

    public MultiTypeAdapter(int initialCapacity, List<?> items) {
        // A null item list becomes an empty one, so construction never passes null to the base
        // adapter.
        super(items == null ? Collections.emptyList() : items, initialCapacity);
    }

    /** The Kotlin default-argument form: bit 1 means no capacity given, bit 2 no items. */
    public MultiTypeAdapter(int initialCapacity, List<?> items, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives capacity 0 and no items, that is an empty list; mask 1 keeps the
        // items with capacity 0.
        this((mask & 1) != 0 ? 0 : initialCapacity, (mask & 2) != 0 ? null : items);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Object> getItems() {
        // Unchecked: the base adapter's own list comes back typed as List<Object>, and its
        // elements are not checked.
        return (List<Object>) super.getItems();
    }

    public List<Object> a() {
        return getItems();
    }

    public void a(List<?> items) {
        setItems(items);
    }

    /** Puts the new items in without notifying; the caller dispatches its own change events. */
    public void swap(List<?> items) {
        setItems(items);
    }

    public <T> void a(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void register(KClass<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        register(JvmClassMappingKt.getJavaClass(clazz), binder);
    }

    public <T> OneToMany<T> register(KClass<? extends T> clazz) {
        // register(Class) starts MultiType's one-to-many flow, and the flow is wrapped so that
        // to() and linkWith() take Kotlin types.
        return new OneToMany<>(register(JvmClassMappingKt.getJavaClass(clazz)));
    }

    /** Binders for one item type; {@link Endpoint#linkWith} picks each row's binder. */
    public static final class OneToMany<T> {
        private final OneToManyFlow<T> flow;

        OneToMany(OneToManyFlow<T> flow) {
            this.flow = flow;
        }

        @SafeVarargs
        public final Endpoint<T> to(ItemViewBinder<T, ?>... binders) {
            // Each binder given here is one that the selector may name.
            return new Endpoint<>(flow.to(binders));
        }
    }

    public static final class Endpoint<T> {
        private final OneToManyEndpoint<T> endpoint;

        Endpoint(OneToManyEndpoint<T> endpoint) {
            this.endpoint = endpoint;
        }

        /** The selector gets the row's position and item and returns the binder's class. */
        public void linkWith(final Function2<Integer, T, ? extends KClass<? extends ItemViewBinder<T, ?>>> selector) {
            // The KClass returned for each row becomes its Java class, which MultiType matches
            // against the binders given to to().
            endpoint.withClassLinker((position, item) ->
                JvmClassMappingKt.getJavaClass(selector.invoke(position, item)));
        }
    }
}
