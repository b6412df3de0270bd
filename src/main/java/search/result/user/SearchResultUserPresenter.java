/*
 * Drives the user search result view: it sets up the result list, shows or hides the loading
 * animation, opens the unfollow confirmation and exposes view events as RxJava streams. Every
 * method reaches the view through getView, and the list methods look up the same cached
 * RecyclerView by id; initView gives that list its adapter, layout and divider.
 */
package search.result.user;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.user.SearchResultUserView;
import com.lorvodex.lanbevio.search.result.user.UserLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import lanbevio.filter.widget.ConfirmDialogHelper;
import framework.base.BasePresenter;
import app.core.utils.view.ViewUtils;
import app.core.widgets.recycler.LoadMoreHelper;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.BehaviorSubject;

public final class SearchResultUserPresenter extends BasePresenter<SearchResultUserView> {
    public SearchResultUserPresenter(SearchResultUserView searchResultUserView) {
        super(searchResultUserView);
    }

    public final void showUnfollowDialog(Function0<Unit> positiveListener, Function0<Unit> function02) {
        Intrinsics.checkParameterIsNotNull(positiveListener, "positiveListener");
        Intrinsics.checkParameterIsNotNull(function02, "negativeListener");
        ConfirmDialogHelper confirmDialogHelper = ConfirmDialogHelper.instance;
        Context context = ((SearchResultUserView) getView()).getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        // Shows a confirmation with a fixed prompt in the view's context, passing both listeners
        // to the shared ConfirmDialogHelper instance.
        confirmDialogHelper.show2(context, positiveListener, "是否取消关注?", function02);
    }

    public final Observable<Unit> attachObservable() {
        // Emits each time the view is attached to a window, via RxBinding; detachObservable is the
        // matching detach stream.
        return RxView.attaches(getView());
    }

    public final Observable<Unit> detachObservable() {
        return RxView.detaches(getView());
    }

    public final void showLoading() {
        // The Lottie loading view is looked up from the view's cache and shown; hideLoading hides
        // the same view.
        ViewUtils.show((LottieAnimationView) ((SearchResultUserView) getView()).getCachedView(R.id.loadingView));
    }

    public final boolean hasContent() {
        // Mirrors the view's page-visible flag; isPageVisible returns exactly the same value.
        return ((SearchResultUserView) getView()).getPageVisible();
    }

    public final void hideLoading() {
        ViewUtils.hide((LottieAnimationView) ((SearchResultUserView) getView()).getCachedView(R.id.loadingView));
    }

    public final boolean isPageVisible() {
        return hasContent();
    }

    /** Back to the top of the list, before a new keyword's users come in. */
    public final void clearDotPosition() {
        getRecyclerView().scrollToPosition(0);
    }

    public final BehaviorSubject<Boolean> visibleChangeObservable() {
        // Returns the view's own BehaviorSubject, so a new subscriber first gets the latest
        // visibility value if one was emitted.
        return ((SearchResultUserView) getView()).getVisibleChangeSubject();
    }

    public final RecyclerView getRecyclerView() {
        return (RecyclerView) ((SearchResultUserView) getView()).getCachedView(R.id.mSearchResultListContentTRv);
    }

    public final void initView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) ((SearchResultUserView) getView()).getCachedView(R.id.mSearchResultListContentTRv);
        recyclerView.setAdapter(multiTypeAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal rather than
        // reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // The Rect's left inset is 15 dp turned into pixels with the system display metrics: unit
        // 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 this gives 30 pixels, truncated by
        // the int cast. addItemDecoration appends, so every call to initView adds another divider.
        recyclerView.addItemDecoration(new UserLineDecoration(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel5, 1, new Rect((int) TypedValue.applyDimension(1, 15, Resources.getSystem().getDisplayMetrics()), 0, 0, 0), 0, 2, com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite, 8, null));
    }

    public final Observable<Unit> loadMore(Function0<Boolean> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        RecyclerView recyclerView = (RecyclerView) ((SearchResultUserView) getView()).getCachedView(R.id.mSearchResultListContentTRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.mSearchResultListContentTRv");
        // Uses the same cached list as initView and returns LoadMoreHelper's stream, passing
        // action through unchanged; the check above throws if the list is missing from the view.
        return LoadMoreHelper.loadMore(recyclerView, 0, action, 1, null);
    }
}
