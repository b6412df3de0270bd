/*
 * Binds a trending section into a row that holds its own two-column grid of hot words.
 * onCreateViewHolder builds that inner RecyclerView once per holder, with a SnsHotAdapter
 * registered for HotWord items and its click subject forwarded into this binder's subject.
 * onBindViewHolder then only swaps the inner list's items. Rebinding a recycled row therefore
 * reuses the grid and adapter it already has.
 */
package lanbevio.recommend.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import lanbevio.search.model.HotWord;
import lanbevio.search.model.SearchTrending;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HotListAggregationAdapter extends ItemBinder<SearchTrending, KotlinViewHolder> {

    /**
     * Receives (hot word, position) pairs from every inner SnsHotAdapter this binder creates. The
     * position counts within the inner grid, not within the outer list.
     */
    public final BehaviorSubject<Pair<HotWord, Integer>> subject;

    public HotListAggregationAdapter() {
        BehaviorSubject create = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create()");
        this.subject = create;
    }

    public final BehaviorSubject<Pair<HotWord, Integer>> getSubject() {
        return this.subject;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_view_recommend_hot_list_aggregation_page, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026tion_page, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        RecyclerView recyclerView = (RecyclerView) kotlinViewHolder.getContainerView().findViewById(R.id.recyView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyView");
        // Two columns stacked vertically, and the staggered layout lets cells of different heights
        // sit without lining up in rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        SnsHotAdapter snsHotAdapter = new SnsHotAdapter();
        // clicks on the inner items are forwarded to this binder's subject
        snsHotAdapter.getSubject().subscribe(this.subject);
        RecyclerView recyclerView2 = (RecyclerView) kotlinViewHolder.getContainerView().findViewById(R.id.recyView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyView");
        // A fresh adapter is made for each holder, so each outer row keeps its own item list.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        multiTypeAdapter.register(Reflection.getOrCreateKotlinClass(HotWord.class), snsHotAdapter);
        recyclerView2.setAdapter(multiTypeAdapter);
        return kotlinViewHolder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, SearchTrending searchTrending) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(searchTrending, "item");
        RecyclerView recyclerView = (RecyclerView) kotlinViewHolder.getContainerView().findViewById(R.id.recyView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "holder.recyView");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter is looked up from the view rather than stored. If it is missing or is not a
        // MultiTypeAdapter, the bind does nothing and the grid keeps its old items.
        if (!(adapter instanceof MultiTypeAdapter)) {
            adapter = null;
        }
        MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) adapter;
        if (multiTypeAdapter != null) {
            List<HotWord> queries = searchTrending.getQueries();
            // Each hot word is stamped with the section's request id before display, which changes
            // the objects in the SearchTrending's list. A click emitted later therefore carries
            // the id of the section the word came from.
            for (HotWord hotWord : queries) {
                hotWord.setWordRequestId(searchTrending.getWordRequestId());
            }
            multiTypeAdapter.setItems(queries);
            // A full refresh fits here because the whole list is replaced at once.
            multiTypeAdapter.notifyDataSetChanged();
        }
    }
}
