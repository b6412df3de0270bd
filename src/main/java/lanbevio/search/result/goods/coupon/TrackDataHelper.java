package lanbevio.search.result.goods.coupon;

import lanbevio.search.model.SearchActionType;

/**
 *
 * 提供item事件额外信息的回调
 */
public interface TrackDataHelper {
    String getTemplateId();

    /**
     * Passed to SearchTracker.toSearchWordFrom to fill each event's entry type.
     */
    SearchActionType getGoodsBean();

    String getSearchId();
}
