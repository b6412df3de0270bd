/*
 * All three checks share one body, isEmpty, which tests for null before calling isEmpty on the
 * collection, so none of them throws. The class keeps no state; INSTANCE and a only give callers
 * an object to reach it through.
 */
package app.core.utils.collection;

import java.util.Collection;

/** Null-safe emptiness checks of lists; a is the same object as INSTANCE, a(list) the same as isEmpty. */
public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();
    public static final ListUtils a = INSTANCE;

    private ListUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean a(Collection<?> collection) {
        return isEmpty(collection);
    }
}
