/*
 * Callbacks for clicks, selection changes, position moves, exposure and removal of AdInfo tags,
 * each given a position.
 */
package search.result.goods.adapter;

import lanbevio.search.model.AdInfo;

public interface GoodsTagActionListener {
    void onTagClick(int position, AdInfo item);

    void onTagSelectChanged(int position, AdInfo item, boolean select);

    void onTagPositionChanged(int position, AdInfo item, int action);

    void onTagExpose(int position, AdInfo item);

    void onTagRemove(int position, AdInfo item);

}
