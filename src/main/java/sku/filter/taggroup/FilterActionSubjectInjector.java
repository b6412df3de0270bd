package sku.filter.taggroup;

public final class FilterActionSubjectInjector implements m.b<FilterTagGroupAdapter> {
    /**
     * Assigns the field directly. It must run before any tag group callback fires, or the
     * adapter's getter throws.
     */
    public static void injectFilterActionSubject(FilterTagGroupAdapter target, o.a.q0.b<Object> filterActionSubject) {
        target.filterActionSubject = filterActionSubject;
    }
}
