package search.goods.filter.adapter;

/**
 * Assigns the given subject directly to the adapter's public field.
 */
public final class FilterPriceRegionAdapterInjector implements m.b<FilterPriceRegionAdapter> {

    public static void injectFilterActionSubject(FilterPriceRegionAdapter adapter, o.a.q0.b<Object> filterActionSubject) {
        adapter.filterActionSubject = filterActionSubject;
    }
}
