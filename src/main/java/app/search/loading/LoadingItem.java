/*
 * Holds the list's last-row state as a value object. Two items are equal only when both the
 * loading flag and the end text id match, so a list diff sees a change of either one as a changed
 * row. isLoading, isActive and getState all return the same flag.
 */
package app.search.loading;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The last row of a paged list: a loading indicator while more pages may come, otherwise the end
 * text (endTextRes when positive, else the list's default end text).
 */
public final class LoadingItem {
    public final boolean loading;

    @StringRes
    public final int endTextRes;

    public LoadingItem(boolean loading, @StringRes int endTextRes) {
        this.loading = loading;
        this.endTextRes = endTextRes;
    }

    public LoadingItem(boolean loading) {
        this(loading, 0);
    }

    /** The Kotlin default-argument form: bit 2 of the mask means no end text given. */
    public LoadingItem(boolean loading, int endTextRes, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with endTextRes 5 gives 0, the same as the one-argument constructor;
        // mask 0 keeps 5.
        this(loading, (mask & 2) != 0 ? 0 : endTextRes);
    }

    public boolean isLoading() {
        return loading;
    }

    /** True while more pages may be loaded. */
    public boolean isActive() {
        return loading;
    }

    /** The row's state (loading or ended), as the list diffs compare it. */
    public boolean getState() {
        return loading;
    }

    public int getEndTextRes() {
        return endTextRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingItem)) {
            return false;
        }
        LoadingItem item = (LoadingItem) other;
        return loading == item.loading && endTextRes == item.endTextRes;
    }

    @Override
    public int hashCode() {
        // Example: loading true with endTextRes 0 gives 31, and loading false with 0 gives 0;
        // items that are equal always get the same hash.
        return (loading ? 1 : 0) * 31 + endTextRes;
    }

    @Override
    public String toString() {
        return "LoadingItem(loading=" + loading + ", endTextRes=" + endTextRes + ")";
    }
}
