/*
 * Holds one filter choice. The display text is fixed at construction, while the selected flag is a
 * public mutable field that callers can change directly.
 */
package search.result.goods.recommend;

public final class FilterOption {

    public final String description;
    public boolean selected;

    public FilterOption(String description, boolean selected) {
        this.description = description;
        this.selected = selected;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isSelected() {
        return this.selected;
    }
}
