/*
 * Declares four callbacks that report a filter tag being toggled, reset, added or removed, each
 * given the tag type, the sort/filter state and a position.
 */
package search.result.goods.adapter;

import search.result.feedback.SortFilterState;

public interface FilterTagCallback {
  void onTagToggled(String type, SortFilterState state, int position);

  void onTagReset(String type, SortFilterState state, int position);

  void onTagAdded(String type, SortFilterState state, int position);

  void onTagRemoved(String type, SortFilterState state, int position);
}
