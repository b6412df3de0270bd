/*
 * Passes only false values; loadFilterOrSort uses INSTANCE to drop a load when the loading flag
 * was set, and null throws.
 */
package search.result.convert;

import io.reactivex.functions.Predicate;

public final class InvertBooleanPredicate<T> implements Predicate<Boolean> {
    public static final InvertBooleanPredicate INSTANCE = new InvertBooleanPredicate<>();

    @Override
    public final boolean test(Boolean bool) {
        if (!bool.booleanValue()) {
            return true;
        } else {
            return false;
        }
    }
}
