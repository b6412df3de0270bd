/*
 * Wires the preview list in onAttach and ends tracking in onDetach. The four public fields must be
 * set before onAttach, which reads all of them. Each stream is subscribed through
 * ViewClickObservable.subscribe with this controller. Every page result goes through show, which
 * swaps in the new list and applies its precomputed diff.
 */
package lanbevio.poi.preview;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.pages.preview.entities.PoiPreviewData;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import app.core.utils.view.ViewClickObservable;
import app.core.widgets.recycler.LoadMoreHelper;
import app.poi.preview.adapter.PoiPreviewAdapter;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;
import poi.preview.headpicture.PoiHeadPictureTracker;
import poi.preview.headpicture.PoiPreviewPresenter;
import search.helpers.ErrorReporter;

/**
 * The place's picture preview: shows the head picture it was opened with, then the place's other
 * pictures page by page as the list scrolls; a tap on a picture or on close leaves the screen.
 * Page view, page time and picture impressions are tracked.
 */
public final class PoiHeadImageController extends BaseController<PoiHeadImagePresenter, PoiHeadImageController, PoiHeadImageBuilder> {
    public XhsActivity activity;
    public PoiPreviewPresenter model;
    public PoiHeadPictureTracker trackHelper;
    public MultiTypeAdapter adapter;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        PoiPreviewAdapter pictureBinder = new PoiPreviewAdapter();
        // Registered before setItems, so the PoiPreviewData items already have a binder.
        adapter.register(PoiPreviewData.class, pictureBinder);
        // The model's current items appear at once, before the first page loads.
        adapter.setItems(model.getItems());
        getPresenter().bindAdapter(adapter);
        ViewClickObservable.subscribe(Observable.merge(pictureBinder.getClickSubject(), getPresenter().closeClicks()), this, it -> {
            activity.finish();
            return Unit.INSTANCE;
        });
        trackHelper.trackPageView();
        trackHelper.onPageStart();
        trackHelper.bindExposure(getPresenter().getRecyclerView());
        show(model.loadFirstPage());
        ViewClickObservable.subscribe(LoadMoreHelper.loadMore(getPresenter().getRecyclerView(), LoadMoreHelper.DEFAULT_THRESHOLD,
                () -> !model.isLoading() && model.canLoadMore()), this, it -> {
            show(model.loadNextPage());
            return Unit.INSTANCE;
        });
    }

    private void show(Observable<Pair<List<Object>, DiffUtil.DiffResult>> pictures) {
        ViewClickObservable.subscribe(pictures, this, it -> {
            // The new list goes in before the diff is dispatched, so the diff's notifications
            // describe the list the adapter now holds.
            adapter.setItems(it.getFirst());
            it.getSecond().dispatchUpdatesTo(adapter);
            return Unit.INSTANCE;
        }, error -> {
            // A failed page is only reported; the list keeps what it already showed.
            ErrorReporter.e(error);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDetach() {
        // Page time and exposure tracking end before the base detach.
        trackHelper.onPageEnd();
        trackHelper.releaseExposure();
        super.onDetach();
    }
}
