/*
 * Wraps a PoiHeadImagePreviewPageView for the picture preview page. getRecyclerView finds the list
 * by id through the view's _$_findCachedViewById, bindAdapter gives that list a one-column
 * vertical staggered layout and the adapter, and closeClicks turns taps on the close icon into a
 * throttled stream.
 */
package lanbevio.poi.preview;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.previewv2.page.PoiHeadImagePreviewPageView;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.core.utils.view.ViewClickObservable;
import framework.base.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;

/** Shows a place's pictures one under the other, each the screen's width, with a close button. */
public final class PoiHeadImagePresenter extends BasePresenter<PoiHeadImagePreviewPageView> {
    public PoiHeadImagePresenter(PoiHeadImagePreviewPageView view) {
        super(view);
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) getView()._$_findCachedViewById(R.id.poiPreviewRv);
    }

    public final void bindAdapter(MultiTypeAdapter adapter) {
        RecyclerView recyclerView = getRecyclerView();
        // One span makes a single vertical column, so each item takes the list's whole width.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    public final Observable<Unit> closeClicks() {
        return ViewClickObservable.throttleClicks(getView()._$_findCachedViewById(R.id.poiPreviewCloseIv));
    }
}
