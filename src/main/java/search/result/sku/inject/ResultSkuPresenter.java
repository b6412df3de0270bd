/*
 * Drives the SKU result list view. bindAdapter sets up the RecyclerView with the shared adapter, a
 * vertical layout and an inset divider. The other methods expose the loading indicator, attach,
 * detach and visibility streams, and a load-more trigger. Each method looks the list up by the
 * same id through getCachedView instead of holding it in a field.
 */
package search.result.sku.inject;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.sku.page.ResultSkuView;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import app.core.utils.view.ViewUtils;
import com.jakewharton.rxbinding3.view.RxView;
import app.core.widgets.recycler.LoadMoreHelper;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultSkuPresenter extends BasePresenter<ResultSkuView> {
    public ResultSkuPresenter(ResultSkuView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public final void bindAdapter(MultiTypeAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        // The check below throws if the lookup returns null, so bindAdapter must only run once the
        // view's layout contains that list.
        RecyclerView recyclerView = (RecyclerView)((ResultSkuView)this.getView()).getCachedView(R.id.mSearchResultListContentTRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this");
        recyclerView.setAdapter(adapter);
        // Orientation 1 is vertical, and false keeps items in normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        int color = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5;
        float x = (float)130;
        // System resources give the display metrics without a Context, so 130dp becomes, for
        // example, 390 px at density 3.0.
        Resources resources = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(resources, "Resources.getSystem()");
        // divider line inset by 130dp on the left
        recyclerView.addItemDecoration(new SimpleLineDecoration(color, 1, new Rect((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, resources.getDisplayMetrics()), 0, 0, 0), 1, 0, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite, 16, (DefaultConstructorMarker)null));
        // Forces a full rebind so items already in the adapter render with the new layout manager
        // and divider.
        adapter.notifyDataSetChanged();
    }

    public final void showLoading(boolean show) {
        // Shows or hides the Lottie loading view according to the show flag.
        ViewUtils.setLoading((LottieAnimationView)((ResultSkuView)this.getView()).getCachedView(R.id.loadingView), show, null, 2, null);
    }

    /**
     * Emits each time the view is attached to a window; RxBinding streams must be subscribed on
     * the main thread.
     */
    public final Observable<Unit> attachObservable() {
        return RxView.attaches(this.getView());
    }

    public final Observable<Unit> detachObservable() {
        return RxView.detaches(this.getView());
    }

    public final boolean isPageVisible() {
        return ((ResultSkuView)this.getView()).getPageVisible();
    }

    /**
     * A BehaviorSubject replays the latest visibility to new subscribers, so a late subscriber
     * still learns the current state.
     */
    public final BehaviorSubject<Boolean> visibleChange() {
        return ((ResultSkuView)this.getView()).getVisibleChangeSubject();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView)((ResultSkuView)this.getView()).getCachedView(R.id.mSearchResultListContentTRv);
    }

    /**
     * Wraps the caller's action so LoadMoreHelper can ask it for a Boolean each time it considers
     * loading more; the returned stream comes from the helper.
     */
    public final Observable<Unit> loadMore(final Function0<Boolean> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        RecyclerView recyclerView = (RecyclerView)((ResultSkuView)this.getView()).getCachedView(R.id.mSearchResultListContentTRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.mSearchResultListContentTRv");
        return LoadMoreHelper.loadMore(recyclerView, 0, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return ((Boolean)action.invoke()).booleanValue();
            }
        }, 1, null);
    }
}
