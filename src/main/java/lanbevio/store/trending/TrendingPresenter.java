/*
 * Gives the page's RecyclerView a vertical layout and adapter once, then swaps whole item lists
 * into that adapter; the class is not final, so TrendingPagePresenter reuses it unchanged.
 */
package lanbevio.store.trending;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvodex.lanbevio.search.recommend.trending.pager.BaseTrendingViewPagerRv;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import framework.base.BasePresenter;

/** The store's trending page: its trending words and common categories in one vertical list. */
public class TrendingPresenter extends BasePresenter<BaseTrendingViewPagerRv> {
    public TrendingPresenter(BaseTrendingViewPagerRv view) {
        super(view);
    }

    public final void setAdapter(MultiTypeAdapter adapter) {
        getView().setLayoutManager(new LinearLayoutManager(getView().getContext()));
        getView().setAdapter(adapter);
    }

    public final void showItems(MultiTypeAdapter adapter, List<Object> items) {
        adapter.setItems(items);
        // Every row is redrawn, since the new list may differ from the old anywhere.
        adapter.notifyDataSetChanged();
    }
}
