/*
 * Single-method callback for paging a list when its end comes into view.
 */
package lib.modules.widgets.recyclerview;

/** Told when a LoadMoreRecycleView has scrolled its last item into view (time to load more). */
public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
