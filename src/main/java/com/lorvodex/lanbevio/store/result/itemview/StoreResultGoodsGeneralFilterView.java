/*
 * Store variant of the goods filter bar that hides the external filter button and its divider and
 * reports each sort change to tracking. findCachedView memoizes findViewById results by id. The
 * hiding is applied once at construction, through setupFilters, and again after every bindData.
 * applySortType maps the sort key to a tracking action, then sends block, page and search-id data.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;
import com.lorvodex.lanbevio.store.presenter.SearchBasePresenter;
import com.lorvodex.lanbevio.store.result.itemview.goods.ResultGoodsGeneralFilterView;

import java.util.HashMap;

import search.result.goods.recommend.FilterState;
import search.brandzone.track.TrackBuilder;
import app.modules.uikit.click.ClickBinder;

import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.ActionType;

/**
 * 商店结果页通用的商品筛选视图。
 */
public final class StoreResultGoodsGeneralFilterView extends ResultGoodsGeneralFilterView {
    /**
     * Created on first use rather than by an initializer, so lookups work even before this
     * constructor's body has run.
     */
    public HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache =  new HashMap();      }
        View view = (View) viewCache.get(id);
        // A null result is stored too, but get returns null for it, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public StoreResultGoodsGeneralFilterView(Context context, SearchBasePresenter basePresenter) {
        super(context, basePresenter);
        // Applies the hidden filter button and gone divider as soon as the view is built.
        setupFilters();
    }

    /**
     * Left empty, so this class adds no setup for the content view.
     */
    @Override
    public void initViews(View contentView) {
    }

    /**
     * The filter button is made INVISIBLE, so it keeps its space, and a click consumer that
     * ignores events is bound to it. The divider is made GONE.
     */
    @Override
    public void setupFilters() {
        // The visibility and click settings below come after super.setupFilters, so they are the
        // last ones applied.
        super.setupFilters();
        RelativeLayout mSearchGoodExternalFilterRlFilter = (RelativeLayout) findCachedView(R.id.mSearchGoodExternalFilterRlFilter);
        mSearchGoodExternalFilterRlFilter.setVisibility(View.INVISIBLE);
        RelativeLayout mSearchGoodExternalFilterRlFilter2 = (RelativeLayout) findCachedView(R.id.mSearchGoodExternalFilterRlFilter);
        ClickBinder.bindClicks(mSearchGoodExternalFilterRlFilter2, EmptyGenericConsumer.INSTANCE);
        ImageView mFilterDividerImageView = (ImageView) findCachedView(R.id.mFilterDividerImageView);
        mFilterDividerImageView.setVisibility(View.GONE);
    }

    @Override
    public void bindData(FilterState data, int resultCount) {
        // Repeated after super.bindData, so each bind ends with the button hidden, its clicks
        // ignored and the divider gone, whatever the parent call set.
        super.bindData(data, resultCount);
        RelativeLayout mSearchGoodExternalFilterRlFilter = (RelativeLayout) findCachedView(R.id.mSearchGoodExternalFilterRlFilter);
        mSearchGoodExternalFilterRlFilter.setVisibility(View.INVISIBLE);
        RelativeLayout mSearchGoodExternalFilterRlFilter2 = (RelativeLayout) findCachedView(R.id.mSearchGoodExternalFilterRlFilter);
        ClickBinder.bindClicks(mSearchGoodExternalFilterRlFilter2, EmptyObjectConsumer.INSTANCE);
        ImageView mFilterDividerImageView = (ImageView) findCachedView(R.id.mFilterDividerImageView);
        mFilterDividerImageView.setVisibility(View.GONE);
    }

    @Override
    public void applySortType(String sortType) {
        // Without a presenter, nothing is tracked.
        SearchBasePresenter presenter = getGoodsPresenter();
        if (presenter == null) {
            return;
        }
        // Compares the key with each FilterState constant in turn; areEqual accepts null, so a
        // null or unknown key maps to UNRECOGNIZED. For example, the price-ascending key gives
        // search_resort_by_price_asc.
        ActionType actionType = Intrinsics.areEqual((Object) sortType, (Object) FilterState.COMPANION.getPriceAscSort()) ? ActionType.search_resort_by_price_asc : Intrinsics.areEqual((Object) sortType, (Object) FilterState.COMPANION.getPriceDescSort()) ? ActionType.search_resort_by_price_desc : Intrinsics.areEqual((Object) sortType, (Object) FilterState.COMPANION.getFavCountSort()) ? ActionType.search_resort_by_popularity : Intrinsics.areEqual((Object) sortType, (Object) FilterState.COMPANION.getNewArrivalSort()) ? ActionType.search_resort_by_create_time : Intrinsics.areEqual((Object) sortType, (Object) FilterState.COMPANION.getDefaultSort()) ? ActionType.search_resort_by_ai : ActionType.UNRECOGNIZED;
        TrackBuilder trackBuilder = new TrackBuilder();
        trackBuilder.trackStoreBlock(new SortTypeConfigurer(actionType));
        // Block and page data are added before the search-id checks, but flush runs only when both
        // the search params and their current search id are non-null.
        trackBuilder.trackStorePage(presenter, "", null, EmptyRequestConfigurer.INSTANCE);
        GlobalSearchParams searchParams = presenter.getGlobalSearchParams();
        if (searchParams == null) {
            return;
        }
        String searchId = searchParams.getCurrentSearchId();
        if (searchId == null) {
            return;
        }
        trackBuilder.trackStoreSearchId(searchId);
        trackBuilder.flush();
    }

    @Override
    public int getLayoutResId() {
        // The inflated layout must contain the filter button and divider ids looked up above, or
        // their setVisibility calls throw.
        return R.layout.lanbevio_view_search_goods_external_filter;
    }
}
