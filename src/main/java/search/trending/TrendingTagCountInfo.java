/*
 * Selection state of a trending tag at a fixed position; selected can change after construction,
 * while position cannot.
 */
package search.trending;

import search.model.SearchOptions;

public final class TrendingTagCountInfo extends SearchOptions {
	public boolean selected;
    public final int position;
    
    public TrendingTagCountInfo(boolean selected, int position) {
        this.selected = selected;
        this.position = position;
    }
    
    public final boolean isSelected() {
        return this.selected;
    }

    public final int getPosition() {
        return this.position;
    }
}
