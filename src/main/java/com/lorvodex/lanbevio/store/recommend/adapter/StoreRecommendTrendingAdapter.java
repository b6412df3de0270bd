/*
 * Turns trending-page list items into views. RecommendTrendingTagGroup items become
 * TrendingTagGroupView instances wired to the shared presenter, and every other item gets an
 * EmptyItemView.
 */
package com.lorvodex.lanbevio.store.recommend.adapter;

import android.content.Context;

import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.widgets.adapter.CommonRvAdapter;

import java.util.List;

import app.search.bean.tag.RecommendTrendingTagGroup;
import lanbevio.trending.tag.TrendingTagGroupView;
import app.base.widgets.adapter.ExposureListener;

import fallback.EmptyItemView;

/**
 * 所有 trending 页可以展示的 item 的管理类
 *
 */
public final class StoreRecommendTrendingAdapter extends CommonRvAdapter<Object> {
    public final Context context;
    public final SearchBasePresenter presenter;
    public final int trendingItemType = 2;
    public final int defaultItemType = 999;

    @Override
    public ExposureListener<?> createItem(int type) {
        // Only type 2 yields a tag group view. Type 999 and any other value fall back to an empty
        // view, so an unrecognised item still gets a view.
        if (type == trendingItemType) {
            return new TrendingTagGroupView(this.context, this.presenter);
        }
        return (ExposureListener) new EmptyItemView(this.context);
    }

    @Override
    public int getItemType(Object item) {
        // For example, a tag group gives 2, while a String or null gives 999, since instanceof is
        // false for null.
        if (item instanceof RecommendTrendingTagGroup) {
            return trendingItemType;
        }
        return defaultItemType;
    }

    public StoreRecommendTrendingAdapter(List<? extends Object> data, Context context, SearchBasePresenter presenter) {
        super((List)data);
        this.context = context;
        this.presenter = presenter;
    }
}
