/*
 * Presenter for the filter pop view. It attaches the controller's two adapters to the parent and
 * child RecyclerViews and exposes clicks on the surrounding frame layout as a stream. It only
 * touches views looked up through findCachedViewById on the view it was built with.
 */
package search.poi.filter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.poi.popview.SearchResultPoiFilterPopViewView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;

/**
 * The type Filter pop presenter.
 */
public final class FilterPopView extends BasePresenter<SearchResultPoiFilterPopViewView> {
    /**
     * Bind parent recycler.
     *
     * @param multiTypeAdapter the multi type adapter
     */
    public final void bindParentRecycler(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) ((SearchResultPoiFilterPopViewView) getView()).findCachedViewById(R.id.parentRv);
        // A lookup that returns null, for example when the layout lacks parentRv, throws here
        // before any adapter is set.
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it");
        // Vertical and not reversed, so rows run top to bottom in adapter order; each call
        // replaces any earlier layout manager with a new one.
        recyclerView.setLayoutManager(new LinearLayoutManager(((SearchResultPoiFilterPopViewView) getView()).getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(multiTypeAdapter);
    }

    /**
     * Bind child recycler.
     *
     * @param multiTypeAdapter the multi type adapter
     */
    public final void bindChildRecycler(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) ((SearchResultPoiFilterPopViewView) getView()).findCachedViewById(R.id.childRv);
        // Same null check for childRv; the child list gets its own layout manager with the same
        // settings.
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it");
        recyclerView.setLayoutManager(new LinearLayoutManager(((SearchResultPoiFilterPopViewView) getView()).getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(multiTypeAdapter);
    }

    public final Observable<Unit> observeFilterPopClicks() {
        FrameLayout frameLayout = (FrameLayout) ((SearchResultPoiFilterPopViewView) getView()).findCachedViewById(R.id.filterPopFrameLayout);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "view.filterPopFrameLayout");
        // Emits one Unit per click on the frame layout; the controller treats each one as a
        // request to hide.
        return RxView.clicks(frameLayout);
    }

    public FilterPopView(SearchResultPoiFilterPopViewView searchResultPoiFilterPopViewView) {
        super(searchResultPoiFilterPopViewView);
        Intrinsics.checkParameterIsNotNull(searchResultPoiFilterPopViewView, "view");
    }
}
