package lanbevio.trending.controller;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import framework.base.BasePresenter;

/** The trending hot list page: one vertical list of the page's sections. */
public final class TrendingPagePresenter extends BasePresenter<BaseTrendingViewPagerRv> {
    public TrendingPagePresenter(BaseTrendingViewPagerRv view) {
        super(view);
    }

    public final void setAdapter(MultiTypeAdapter adapter) {
        getView().setLayoutManager(new LinearLayoutManager(getView().getContext()));
        getView().setAdapter(adapter);
    }

    /** Shows the sections; the list is rebuilt whole each time. */
    public final void showItems(MultiTypeAdapter adapter, List<Object> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
