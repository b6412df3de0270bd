package search.goods.filter.adapter;

public final class FilterTagGroupAdapterInjector implements m.b<FilterTagGroupAdapter> {
    /**
     * Writes the subject straight into the adapter's public field.
     */
    public static void injectFilterActionSubject(FilterTagGroupAdapter adapter, o.a.q0.b<Object> filterActionSubject) {
        adapter.filterActionSubject = filterActionSubject;
    }
}
