/*
 * Thin presenter over SearchResultPoiView that exposes the result list and page state to the rest
 * of the screen. It configures the RecyclerView with an adapter, a layout manager and a divider,
 * and it toggles the loading animation. It also turns attach, detach, visibility changes and
 * load-more into observables. Each method looks up the list through findCachedViewById instead of
 * keeping its own reference.
 */
package app.poi.search;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.poi.SearchResultPoiView;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import framework.base.BasePresenter;
import app.core.widgets.recycler.LoadMoreHelper;
import app.core.utils.view.ViewUtils;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.BehaviorSubject;

public final class SearchResultPoiViewPresenter extends BasePresenter<SearchResultPoiView> {

  public SearchResultPoiViewPresenter(SearchResultPoiView view) {
    super(view);
    Intrinsics.checkParameterIsNotNull(view, "view");
  }

  /**
   * Call once per view: every call adds another divider decoration. The layout is vertical and not
   * reversed.
   */
  public final void bindAdapter(MultiTypeAdapter adapter) {
    Intrinsics.checkParameterIsNotNull(adapter, "adapter");
    RecyclerView searchResultPoiContentRv = ((RecyclerView)getView().findCachedViewById(R.id.searchResultPoiContentRv));
    Intrinsics.checkExpressionValueIsNotNull(searchResultPoiContentRv, "this");
    searchResultPoiContentRv.setAdapter(adapter);
    searchResultPoiContentRv.setLayoutManager(new LinearLayoutManager(searchResultPoiContentRv.getContext(), LinearLayoutManager.VERTICAL, false));
    // System display metrics drive the divider inset, and the int cast truncates, so at density
    // 2.625 the 15dp inset is 39.375px and becomes 39.
    Resources system = Resources.getSystem();
    Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
    // Left inset of 15dp for the divider line
    searchResultPoiContentRv.addItemDecoration(new SimpleLineDecoration(R.color.xhsTheme_colorGrayLevel5, 1, new Rect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, system.getDisplayMetrics()), 0, 0, 0), 0, 2, R.color.xhsTheme_colorWhite, 8, null));
  }

  public final void showLoading(boolean show) {
    LottieAnimationView loadingView = (LottieAnimationView) this.getView().findCachedViewById(R.id.loadingView);
    ViewUtils.setVisible$default(loadingView, show, null, 2, null);
  }

  public final Observable<Unit> attachObservable() {
    // RxView emits each time the view is attached to a window and must be subscribed on the main
    // thread.
    return RxView.attaches(this.getView());
  }

  public final Observable<Unit> detachObservable() {
    // Mirrors attachObservable for detaches from the window.
    return RxView.detaches(this.getView());
  }

  public final boolean isPageVisible() {
    return this.getView().getPageVisible();
  }

  @NotNull
  public final BehaviorSubject<Boolean> visibleChange() {
    // A BehaviorSubject replays its latest value, if any, so a new subscriber learns the current
    // visibility at once.
    return this.getView().getVisibleChangeSubject();
  }

  @NotNull
  public final RecyclerView getRecyclerView() {
    // Fails the non-null check if the list view is missing from the layout.
    RecyclerView searchResultPoiContentRv = (RecyclerView) getView().findCachedViewById(R.id.searchResultPoiContentRv);
    Intrinsics.checkExpressionValueIsNotNull(searchResultPoiContentRv, "view.searchResultPoiContentRv");
    return searchResultPoiContentRv;
  }

  @NotNull
  public final Observable<Unit> loadMore(@NotNull Function0<Boolean> action) {
    Intrinsics.checkParameterIsNotNull(action, "action");
    RecyclerView searchResultPoiContentRv = (RecyclerView) getView().findCachedViewById(R.id.searchResultPoiContentRv);
    Intrinsics.checkExpressionValueIsNotNull(searchResultPoiContentRv, "view.searchResultPoiContentRv");
    // action is passed unchanged to LoadMoreHelper, which builds the load-more stream on the same
    // RecyclerView that bindAdapter configured.
    return LoadMoreHelper.loadMore$default(searchResultPoiContentRv, 0, action, 1, null);
  }
}
