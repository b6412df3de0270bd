/*
 * Read-only contract exposing three string identifiers, a list of ResultGoodsFilterTagGroup items
 * and a SearchActionType; implementers supply every value.
 */
package app.search.goodsfilter.track;

import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterTagGroup;

import java.util.List;

import lanbevio.search.model.SearchActionType;

public interface RightFilterDataSource {

    public String getSource();

    public String getPageId();

    public String getGroupId();

    public List<ResultGoodsFilterTagGroup> getTagGroups();

    public SearchActionType getFilterInfo();
}
