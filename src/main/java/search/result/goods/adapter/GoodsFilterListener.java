/*
 * Receives taps from the export filter row: onTagClick for one tag, onGroupClick for a whole
 * group, each with the row's adapter position and the group's index.
 */
package search.result.goods.adapter;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

public interface GoodsFilterListener {
  void onTagClick(ResultGoodsFilterTag tag, int adapterPosition, int groupIndex, ResultGoodsFilterTagGroup group);

  void onGroupClick(ResultGoodsFilterTagGroup group, int adapterPosition, int groupIndex);
}
