/*
 * Contract for any type that can supply a non-null view title string.
 */
package app.search.result;

import org.jetbrains.annotations.NotNull;

public interface ViewTitleProvider {
    @NotNull
    String getViewTitle();
}
