/*
 * Sets up the page's RecyclerView as a vertical list on the shared adapter, and replaces all of
 * its rows whenever a board arrives.
 */
package explore.hotlist.page;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import framework.base.BasePresenter;

/** A hot board page: its ranked entries in one vertical list. */
public final class TrendingPresenter extends BasePresenter<BaseTrendingViewPagerRv> {
    public TrendingPresenter(BaseTrendingViewPagerRv view) {
        super(view);
    }

    public final void setAdapter(MultiTypeAdapter adapter) {
        // A LinearLayoutManager built from only a context lays items out vertically; showItems
        // only swaps items, so this has to run first for any row to appear.
        getView().setLayoutManager(new LinearLayoutManager(getView().getContext()));
        getView().setAdapter(adapter);
    }

    public final void showItems(MultiTypeAdapter adapter, List<?> items) {
        adapter.setItems(items);
        // notifyDataSetChanged redraws every row with no per-item change, matching a list that is
        // replaced whole.
        adapter.notifyDataSetChanged();
    }
}
