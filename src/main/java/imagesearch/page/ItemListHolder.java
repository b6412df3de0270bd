/*
 * Sets up a RecyclerView as a two-column vertical staggered grid with card spacing, and tracks
 * which items become exposed. Binding an adapter installs it on the list and then starts an
 * exposure tracker whose ids come from ImpressionIdProvider and whose visibility test is
 * ImpressionVisibilityCheck. Each exposed position is pushed into positionSubject for subscribers,
 * and the tracker is stopped when the presenter unloads.
 */
package imagesearch.page;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.widgets.decoration.LanbevioCardDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import exposure.ExposureTracker;
import app.core.widgets.recycler.LoadMoreHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListHolder extends BasePresenter<RecyclerView> {
    /**
     * As a BehaviorSubject it keeps the last exposed position and replays it to each new
     * subscriber.
     */
    public final BehaviorSubject<Integer> positionSubject;

    public ExposureTracker<String> impressionHelper;

    public ItemListHolder(final RecyclerView view) {
        super(view);

        positionSubject = BehaviorSubject.create();
        view.setLayoutManager(
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 5 dp converted with the system display metrics and truncated to int; at density 2.0 that
        // is 10 px.
        int spacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        view.addItemDecoration(
                new LanbevioCardDecoration(spacing,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics())));
    }

    public final Observable<Unit> loadFinishEvents(Function0<Boolean> loadFinish) {
        // Passes loadFinish through to the shared load-more helper for this list.
        return LoadMoreHelper.observeLoadMore$default(getView(), 0, loadFinish, 1, null);
    }

    public final BehaviorSubject<Integer> getPositionSubject() {
        return positionSubject;
    }

    public final void setupImpressionTracking(final MultiTypeAdapter adapter) {
        //曝光
        impressionHelper = new ExposureTracker<>(getView());
        // Ids are read from the same adapter that bindAdapter installs on the list, so positions
        // and ids refer to one list.
        impressionHelper.setIdProvider(new ImpressionIdProvider(adapter));
        impressionHelper.setDelay(3000L);
        impressionHelper
                .setVisibilityCheck(ImpressionVisibilityCheck.INSTANCE);
        impressionHelper
                .setOnExposure(new Function2<Integer, View, Unit>() {
                    @Override
                    public Unit invoke(Integer position, View view) {
                        getPositionSubject().onNext(position);

                        return Unit.INSTANCE;
                    }
                });
        impressionHelper.start();
    }

    @Override
    public void willUnload() {
        super.willUnload();
        // impressionHelper is only assigned in setupImpressionTracking, so bindAdapter must have
        // run before unload.
        impressionHelper.stop();
    }

    public final void bindAdapter(MultiTypeAdapter adapter) {
        getView().setAdapter(adapter);
        setupImpressionTracking(adapter);
    }
}
