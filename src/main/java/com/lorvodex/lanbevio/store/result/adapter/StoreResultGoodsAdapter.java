/*
 * Maps goods search-result items to typed views. getItemType asks the presenter for
 * GoodsPositionInfo to learn whether goods are arranged one per row. It then classifies GoodsItem
 * entries as banner, ad or plain goods, and classifies other entries by their class, turning each
 * into an integer type. createItem turns each type into a view bound to the same presenter, giving
 * most of them layout params from SearchUtils.createFullSpanLayoutParams. Types without a case,
 * such as 1 and 10, get a full-span EmptyItemView.
 */
package com.lorvodex.lanbevio.store.result.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.lanbevio.store.result.itemview.StoreResultGoodsGeneralFilterView;
import com.lorvodex.lanbevio.store.result.itemview.goods.ResultGoodsVendorGroupView;
import com.lorvodex.widgets.adapter.CommonRvAdapter;

import java.util.List;

import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.RecommendResult;
import lanbevio.search.model.SessionBannerState;
import app.search.bean.tag.SearchGoodsFilter;
import app.search.filter.vendor.VendorList;
import app.base.search.store.result.goods.GoodsBannerView;
import lanbevio.store.result.goods.GoodsItemView;
import lanbevio.store.result.goods.VerticalGoodsView;
import search.result.goods.recommend.FilterOption;
import search.result.goods.recommend.FilterState;
import search.result.goods.recommend.GoodsImageView;
import search.result.goods.recommend.GoodsRecommendWordsView;
import search.result.goods.recommend.GoodsSessionBannerView;
import search.result.goods.recommend.RecommendGoodsInfoView;
import search.result.goods.recommend.RecommendWordsView;
import search.result.goods.recommend.StoreGoodsView;
import search.result.GoodsPositionInfo;
import search.helpers.SearchUtils;
import app.base.widgets.adapter.ExposureListener;

import fallback.EmptyItemView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * 构建商品搜索结果列表的各类 item
 *
 */
public final class StoreResultGoodsAdapter extends CommonRvAdapter<Object> {
    public final Context context;
    public final SearchBasePresenter goodsPresenter;

    @Override
    public ExposureListener<?> createItem(int viewType) {
        // Each case matches a value from getItemType: 8 and 24 for grid goods, 9 and 26 for
        // single-row goods, 11 for grid banners, and 7, 12, 13, 16 and 23 for the non-goods
        // entries.
        switch(viewType) {
            case 8:
                return new GoodsItemView(this.context, this.goodsPresenter);
            case 9: {
                VerticalGoodsView goodsView = new VerticalGoodsView(this.context, this.goodsPresenter);
                ViewGroup.LayoutParams layoutParams = SearchUtils.INSTANCE.createFullSpanLayoutParams();
                int heightDp = 150;
                Resources system = Resources.getSystem();
                // Single-row goods get a fixed 150dp height on top of the full-span params; for
                // example, density 2.0 gives 300 px.
                layoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, system.getDisplayMetrics());
                ((RelativeLayout)goodsView).setLayoutParams(layoutParams);
                return goodsView;
            }
            case 11:
                // GoodsImageView takes the presenter first and the context second, unlike the
                // other views here.
                return new GoodsImageView(this.goodsPresenter, this.context);
            case 12: {
                RecommendGoodsInfoView infoView = new RecommendGoodsInfoView(this.context, this.goodsPresenter);
                ((LinearLayout)infoView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return infoView;
            }
            case 13: {
                GoodsSessionBannerView sessionBannerView = new GoodsSessionBannerView(this.context, this.goodsPresenter);
                ((LinearLayout)sessionBannerView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return sessionBannerView;
            }
            case 15: {
                GoodsBannerView bannerView = new GoodsBannerView(this.context, this.goodsPresenter);
                ((FrameLayout)bannerView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return bannerView;
            }
            case 16: {
                ResultGoodsVendorGroupView vendorGroupView = new ResultGoodsVendorGroupView(this.context, this.goodsPresenter);
                ((ViewGroup)vendorGroupView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return vendorGroupView;
            }
            case 21:
                // Types 21 and 22 build the same view class and differ only in the boolean flag.
                return new GoodsRecommendWordsView(this.context, this.goodsPresenter, true);
            case 22:
                return new GoodsRecommendWordsView(this.context, this.goodsPresenter, false);
            case 23: {
                RecommendWordsView wordsView = new RecommendWordsView(this.context, this.goodsPresenter);
                ((LinearLayout)wordsView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return wordsView;
            }
            case 24:
                // Grid ads keep the view's own layout params. Type 26 below passes true and also
                // gets full-span params.
                return new StoreGoodsView(this.context, this.goodsPresenter);
            case 26: {
                StoreGoodsView adsGoodsView = new StoreGoodsView(this.context, this.goodsPresenter, true);
                ((FrameLayout)adsGoodsView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return adsGoodsView;
            }
            case 7: {
                StoreResultGoodsGeneralFilterView filterView = new StoreResultGoodsGeneralFilterView(this.context, this.goodsPresenter);
                ((LinearLayout)filterView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return filterView;
            }
            // Covers 1, 10 and any other unmatched type with a full-span empty placeholder.
            default: {
                EmptyItemView emptyView = new EmptyItemView(this.context);
                ((FrameLayout)emptyView).setLayoutParams(SearchUtils.INSTANCE.createFullSpanLayoutParams());
                return (ExposureListener)emptyView;
            }
        }
    }

    @Override
    public int getItemType(Object item) {
        // The presenter is queried on every call, so a change in its arrangement affects items
        // classified afterwards. A presenter that does not answer GoodsPositionInfo, such as
        // StoreRecommendTrendingPresenter, returns null, which leaves isSingle false and selects
        // the grid types.
        GoodsPositionInfo goodsPositionInfo = (GoodsPositionInfo)this.goodsPresenter.getStatus(Reflection.getOrCreateKotlinClass(GoodsPositionInfo.class));
        boolean isSingle = goodsPositionInfo != null ? goodsPositionInfo.getGoodsIsSingleArrangement() : false;
        int result = 1;
        if (item instanceof GoodsItem) {
            if (((GoodsItem)item).isBanner()) {
                // A banner becomes 11 in the grid layout but 1 in the single-row layout, and
                // createItem renders type 1 as an empty view.
                result = isSingle ? 1 : 11;
            } else if (((GoodsItem)item).isGoods()) {
                // Worked cases: a single-row ad gives 26, single-row plain goods give 9, a grid ad
                // gives 24 and grid plain goods give 8. A GoodsItem that is neither a banner nor
                // goods keeps 1.
                if (isSingle) {
                    result = ((GoodsItem)item).isAds() ? 26 : 9;
                } else {
                    result = ((GoodsItem)item).isAds() ? 24 : 8;
                }
            }
        } else {
            result = 1;
            // The checks run in this order and the first match wins. Any other class, or null,
            // keeps 1.
            if (item instanceof FilterState) {
                result = 7;
            } else if (item instanceof SearchGoodsFilter) {
                result = 10;
            } else if (item instanceof VendorList) {
                result = 16;
            } else if (item instanceof FilterOption) {
                result = 12;
            } else if (item instanceof SessionBannerState) {
                result = 13;
            } else if (item instanceof RecommendResult) {
                result = 23;
            }
        }
        return result;
    }

    /**
     * The presenter given here is passed to every item view, and it also answers the arrangement
     * query in getItemType.
     */
    public StoreResultGoodsAdapter(List<? extends Object> data, Context mContext, SearchBasePresenter goodsPresenter) {
        super((List)data);
        this.context = mContext;
        this.goodsPresenter = goodsPresenter;
    }

    static {
        new StoreResultGoodsAdapterCompanion(null);
    }

    public static final class StoreResultGoodsAdapterCompanion {

        public StoreResultGoodsAdapterCompanion() {
        }

        public StoreResultGoodsAdapterCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
