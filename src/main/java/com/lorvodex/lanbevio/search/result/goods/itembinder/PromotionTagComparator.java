/*
 * Orders promotion tags by their index, lowest first. The shared INSTANCE is what the ad goods
 * binder uses to sort an item's tags before building the card.
 */
package com.lorvodex.lanbevio.search.result.goods.itembinder;

import com.lorvodex.entities.PromotionTagsBean;

import java.util.Comparator;

public final class PromotionTagComparator<T> implements Comparator<PromotionTagsBean> {
    public static final PromotionTagComparator INSTANCE = new PromotionTagComparator<>();

    public PromotionTagComparator() {
    }

    @Override
    public final int compare(PromotionTagsBean promotionTagsBean, PromotionTagsBean promotionTagsBean2) {
        // Returns a negative result when the first tag's index is lower, and 0 when the two
        // indexes are equal.
        return promotionTagsBean.getIndex() - promotionTagsBean2.getIndex();
    }
}
