/*
 * Binds the goods result view. The constructor sets up the list as a two-column staggered grid
 * with card spacing. Other methods expose scroll, attach, detach, visibility, click and load-more
 * events as Rx streams, and offer helpers for the loading animation, the back-to-top button, the
 * bottom widgets and saving or restoring the list's layout state. Each helper finds its child view
 * by id through the view's findCachedView and casts it to the expected widget type. The
 * layout-state helpers read and write the layout manager installed in the constructor.
 */
package app.search.result.track;

import android.content.res.Resources;
import android.os.Parcelable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.goods.ResultGoodsView;
import com.lorvodex.lanbevio.widgets.decoration.LanbevioCardDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lanbevio.filter.widget.ConfirmDialogHelper;
import framework.base.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.core.widgets.recycler.LoadMoreHelper;
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;
import com.jakewharton.rxbinding3.recyclerview.RxRecyclerView;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.BehaviorSubject;

public final class ResultGoodsPresenter extends BasePresenter<ResultGoodsView> {

    /**
     * Compared with the first column's last visible position in updateBackTopVisibility; the
     * button shows only when that position is strictly greater, so 10 keeps it hidden and 11 shows
     * it.
     */
    public final int backTopThreshold = 10;

    public ResultGoodsPresenter(@NotNull ResultGoodsView view) {
        super(view);

        RecyclerView rv = (RecyclerView) view.findCachedView(R.id.mSearchResultListContentTRv);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Converts 5dp to pixels with the system display metrics, and the int cast truncates: at
        // density 2.75 this gives 13.75, stored as 13. The cell gap on the next line uses the same
        // 5dp.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        int cellGapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        rv.addItemDecoration(new LanbevioCardDecoration(marginPx, cellGapPx));
    }

    @NotNull
    public final Observable<RecyclerViewScrollEvent> recyclerViewScrollEvents() {
        RecyclerView rv = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        // Each call wraps the same list in a new RxBinding scroll-event observable.
        return RxRecyclerView.scrollEvents(rv);
    }

    @NotNull
    public final RecyclerView getRecyclerView() {
        return (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
    }

    @NotNull
    public final BehaviorSubject<Boolean> visibleChangeSubject() {
        // As a BehaviorSubject it replays the latest visibility value to each new subscriber.
        return getView().getVisibleChangeSubject();
    }

    @NotNull
    public final Observable<Unit> attachObservable() {
        return RxView.attaches(getView());
    }

    @NotNull
    public final Observable<Unit> detachObservable() {
        return RxView.detaches(getView());
    }

    public final void setAdapter(@NotNull MultiTypeAdapter mAdapter) {
        RecyclerView rv = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        rv.setAdapter(mAdapter);
    }

    @NotNull
    public final Observable<Unit> loadMore(@NotNull final Function0<Boolean> action) {
        RecyclerView rv = (RecyclerView) getView().findCachedView(R.id.mSearchResultListContentTRv);
        // The caller's condition is wrapped in BooleanAction before it is passed to LoadMoreHelper
        // together with the list.
        return LoadMoreHelper.loadMore(rv, 0, new BooleanAction(action), 1, null);
    }

    public final void showConfirmDialog(@NotNull final Function0<Unit> positiveListener, @NotNull final Function0<Unit> negativeListener) {
        // Shows a fixed prompt asking whether to unfollow, using the view's context; both
        // callbacks are passed through unchanged.
        ConfirmDialogHelper.instance.show2(getView().getContext(), positiveListener, "是否取消关注?", negativeListener);
    }

    public final boolean isViewShown() {
        // Android's isShown is true only when the view and all its ancestors are visible and it is
        // attached to a window; hasResults instead reads the view's page-visible flag.
        return getView().isShown();
    }

    public final boolean hasResults() {
        return getView().isPageVisible();
    }

    @Nullable
    public final Parcelable saveLayoutState() {
        // Returns null when the list has no layout manager; otherwise it returns the manager's own
        // saved state, which restoreLayoutState accepts.
        Parcelable parcelable = null;
        RecyclerView rv = getRecyclerView();
        RecyclerView.LayoutManager layoutMgr = rv.getLayoutManager();
        if (layoutMgr != null) {
            parcelable = layoutMgr.onSaveInstanceState();
            return parcelable;
        }
        return parcelable;
    }

    @Nullable
    public final Unit restoreLayoutState(@Nullable Parcelable state) {
        // The result is Unit only when a layout manager received the state, and null otherwise, so
        // callers can tell whether the restore happened.
        Unit result = null;

        RecyclerView rv = this.getRecyclerView();
        RecyclerView.LayoutManager layoutMgr = rv.getLayoutManager();
        if (layoutMgr != null) {
            layoutMgr.onRestoreInstanceState(state);
            result = Unit.INSTANCE;
        }
        return result;
    }

    public final void hideLoading() {
        LottieAnimationView view = (LottieAnimationView) getView().findCachedView(R.id.loadingView);
        ViewUtils.hide(view);
    }

    public final void showLoading() {
        LottieAnimationView view = (LottieAnimationView) getView().findCachedView(R.id.loadingView);
        ViewUtils.show(view);
    }

    public final void scrollToPosition2(int position) {
        getRecyclerView().scrollToPosition(position);
    }

    @NotNull
    public final Observable<Unit> backTopClicks() {
        final ImageView view = (ImageView) this.getView().findCachedView(R.id.backTop);
        return ViewClickObservable.clicks(view, 0L,1,null);
    }

    public final void updateBackTopVisibility() {
        ImageView view = (ImageView) getView().findCachedView(R.id.backTop);
        ViewUtils.showIf(view, findLastVisibleItemPosition() > backTopThreshold, null, 2, null);
    }

    public final int findLastVisibleItemPosition() {
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A zero-filled slot for each of the grid's two columns; if the manager is not a
        // StaggeredGridLayoutManager, it stays zero and the back-top button stays hidden.
        int[] into = new int[] {0,0};
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
        }
        // Last visible position of the first column.
        return into[0];
    }

    @NotNull
    public final Observable<Unit> feedBackClicks() {
        ImageView view = (ImageView) this.getView().findCachedView(R.id.feedBack);
        return ViewClickObservable.clicks(view, 0L, 1, null);
    }

    public final void updateBottomWidgetsY(int offset) {
        // Places the container 92dp plus offset above the view's bottom edge: at density 2 with
        // bottom 2000px and offset 100, y is 2000 - 30 - 154 - 100 = 1716.
        float goodsCartMarginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 77, Resources.getSystem().getDisplayMetrics());
        float marginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics());
        LinearLayout container = (LinearLayout) this.getView().findCachedView(R.id.mBottomWidgetsContainer);
        float bottom = this.getView().getBottom();
        container.setY(bottom - marginBottom - goodsCartMarginBottom - offset);
    }

}
