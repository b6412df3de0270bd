/*
 * Static helpers that read or pop the tail of a java.util.List, so a list can act as a stack whose
 * top is its last element.
 */
package app.modules.common.ext;

import java.util.List;

/** List helpers that the page stacks use. */
public final class ListExtensions {
    private ListExtensions() {
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOrNull(List<T> list) {
        // A null result can also mean that the last element itself is null, so null does not prove
        // the list is empty.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Removes and returns the last element; an empty list throws NoSuchElementException. */
    public static <T> T removeLast(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        // The int index form of remove is used, so the element at size minus one is taken out and
        // returned, not matched by value.
        return list.remove(list.size() - 1);
    }
}
