/*
 * Loads pages of child POIs for one poiId and emits (items, DiffResult) pairs for the list.
 * refresh requests page 0 and replaces the list, while loadMore requests pageIndex + 1 and appends
 * to it. Both claim the shared loadingFlag so only one load holds it at a time. Both diff the new
 * list against oldList and then store it as oldList. A page shorter than pageSize ends the list
 * with a LoadingItem, which hasMore looks for.
 */
package poi.childscene.presenter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.childScene.PoiChildSceneListDiffCalculator;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import poi.model.ChildScenes;
import poi.model.ChildSenseItem;
import poi.model.PoiApi;
import poi.question.contract.AnswerListSource;
import app.search.loading.LoadingItem;
import search.helpers.SearchUtils;
import skin.utils.SkinResourcesUtils;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PoiChildScenePresenter implements AnswerListSource {
  /**
   * Set while a refresh or loadMore subscription holds the load; isLoading reads it.
   */
  public final AtomicBoolean loadingFlag;
  public final int pageSize;
  public final String poiId;
  /**
   * Index of the last page whose response arrived. It is set in fetchChildPois, so a failed
   * request leaves it unchanged.
   */
  public int pageIndex;
  /**
   * The list most recently emitted, used as the old side of the next diff; it starts empty.
   */
  public List<? extends Object> oldList;

  public PoiChildScenePresenter(String poiId) {
    Intrinsics.checkParameterIsNotNull(poiId, "poiId");
    this.poiId = poiId;
    this.loadingFlag = new AtomicBoolean(false);
    this.pageSize = 10;
    this.oldList = CollectionsKt.emptyList();
  }

  // Static accessors used by the callbacks below
  public static final int getPageIndex(PoiChildScenePresenter presenter) {
    return presenter.pageIndex;
  }

  public static final Observable requestPage(PoiChildScenePresenter presenter, int page) {
    return presenter.fetchChildPois(page);
  }

  public static final Pair calculateDiffResult(PoiChildScenePresenter presenter, List newList, List previous) {
    return presenter.calculateDiff(newList, previous);
  }

  public static final void setOldList(PoiChildScenePresenter presenter, List oldList) {
    presenter.oldList = oldList;
  }

  public static final List getOldList(PoiChildScenePresenter presenter) {
    return presenter.oldList;
  }

  public static final void setPageIndex(PoiChildScenePresenter presenter, int pageIndex) {
    presenter.pageIndex = pageIndex;
  }

  public static final int getPageSize(PoiChildScenePresenter presenter) {
    return presenter.pageSize;
  }

  public static final AtomicBoolean getLoadingFlag(PoiChildScenePresenter presenter) {
    return presenter.loadingFlag;
  }

  @Override
  public String getTitle() {
    // Read from a string resource through SkinResourcesUtils on each call.
    String title = SkinResourcesUtils.getString(R.string.lanbevio_poi_scene_child_poi_title);
    Intrinsics.checkExpressionValueIsNotNull(title, "SkinResourcesUtils.getSt\u2026oi_scene_child_poi_title)");
    return title;
  }

  /**
   * Requests one page of pageSize items for the current location string. A response updates
   * pageIndex and is reduced to its item list. Any error up to this point reaches callers as an
   * empty list.
   */
  public final Observable<List<ChildSenseItem>> fetchChildPois(final int page) {
    Observable observable = PoiApi.INSTANCE.getPoiChildSceneInfo(this.poiId, SearchUtils.INSTANCE.getLocationString(), page, this.pageSize).doOnNext(new Consumer<ChildScenes>() {
      @Override
      public final void accept(ChildScenes childScenes) {
        PoiChildScenePresenter.setPageIndex(PoiChildScenePresenter.this, page);
      }
    }).map(ExtractListFunction.INSTANCE).onErrorReturn(EmptyListOnError.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(observable, "PoiPageApis.getPoiChildS\u2026rorReturn { emptyList() }");
    return observable;
  }

  @Override
  public Observable<Pair<List<Object>, DiffResult>> refresh(final Function1<? super Boolean, Unit> showLoading) {
    Intrinsics.checkParameterIsNotNull(showLoading, "showLoading");
    // Records whether this subscription claimed loadingFlag, so only the claiming one clears it
    // afterwards.
    final AtomicBoolean ownsFlag = new AtomicBoolean(false);
    // Observable.just reads loadingFlag when refresh is called, not at subscribe time. If a load
    // was running then, the filter drops the request and the stream completes with nothing.
    Observable observable = Observable.just(Boolean.valueOf(this.loadingFlag.get())).filter(InitialLoadingFilter.INSTANCE).flatMap(new Function() {
      public final Observable apply(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        showLoading.invoke(Boolean.valueOf(true));
        return PoiChildScenePresenter.requestPage(PoiChildScenePresenter.this, 0);
      }

      @Override
      public Object apply(Object value) {
        return apply((Boolean) value);
      }
    }).doOnSubscribe(new Consumer<Disposable>() {
      public final void accept(Disposable disposable) {
        // compareAndSet(false, true) claims the flag only if no other load holds it, and the
        // result goes to ownsFlag.
        ownsFlag.set(PoiChildScenePresenter.getLoadingFlag(PoiChildScenePresenter.this).compareAndSet(false, true));
      }
    }).doAfterTerminate(new Action() {
      public final void run() {
        // getAndSet(false) makes the release run at most once per claim.
        if (ownsFlag.getAndSet(false)) {
          PoiChildScenePresenter.getLoadingFlag(PoiChildScenePresenter.this).compareAndSet(true, false);
        }
      }
    }).map(new Function() {
      public final Pair apply(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // Refresh diffs page 0 against whatever was shown, so the new list replaces the old one
        // rather than extending it.
        return PoiChildScenePresenter.calculateDiffResult(PoiChildScenePresenter.this, list, PoiChildScenePresenter.getOldList(PoiChildScenePresenter.this));
      }

      @Override
      public Object apply(Object value) {
        return apply((List) value);
      }
    }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffResult>>() {
      public final void accept(Pair<? extends List<? extends Object>, ? extends DiffResult> pair) {
        PoiChildScenePresenter.setOldList(PoiChildScenePresenter.this, (List) pair.getFirst());
      }
    }).doOnTerminate(new HideLoadingAction(showLoading));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(isLoadin\u2026owLoading.invoke(false) }");
    return observable;
  }

  public final Pair<List<Object>, DiffResult> calculateDiff(List<? extends Object> list, List<? extends Object> previous) {
    // DiffUtil runs with move detection off. The pair keeps the new list so callers get it
    // together with its DiffResult.
    return new Pair(list, DiffUtil.calculateDiff(new PoiChildSceneListDiffCalculator(previous, list), false));
  }

  @Override
  public boolean isLoading() {
    return this.loadingFlag.get();
  }

  @Override
  public boolean hasMore() {
    // An empty oldList has no last item, so this is true. It turns false once loadMore appends the
    // end LoadingItem, and a later refresh, whose list lacks that item, makes it true again.
    return !(CollectionsKt.lastOrNull(this.oldList) instanceof LoadingItem);
  }

  @Override
  public Observable<Pair<List<Object>, DiffResult>> loadMore() {
    final AtomicBoolean ownsFlag = new AtomicBoolean(false);
    // Same guard as refresh: the flag value read at call time filters, and the flag is claimed at
    // subscribe time. No loading indicator is shown here.
    Observable observable = Observable.just(Boolean.valueOf(this.loadingFlag.get())).filter(PageLoadingFilter.INSTANCE).flatMap(new Function() {
      public final Observable apply(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        // Asks for the page after the last one received; with pageIndex 2 this requests page 3.
        return PoiChildScenePresenter.requestPage(PoiChildScenePresenter.this, PoiChildScenePresenter.getPageIndex(PoiChildScenePresenter.this) + 1);
      }

      @Override
      public Object apply(Object value) {
        return apply((Boolean) value);
      }
    }).doOnSubscribe(new Consumer<Disposable>() {
      public final void accept(Disposable disposable) {
        ownsFlag.set(PoiChildScenePresenter.getLoadingFlag(PoiChildScenePresenter.this).compareAndSet(false, true));
      }
    }).doAfterTerminate(new Action() {
      public final void run() {
        if (ownsFlag.getAndSet(false)) {
          PoiChildScenePresenter.getLoadingFlag(PoiChildScenePresenter.this).compareAndSet(true, false);
        }
      }
    }).map(new Function() {
      public final List apply(List list) {
        Intrinsics.checkParameterIsNotNull(list, "newList");
        // Example with pageSize 10: an oldList of 20 items and a page of 4 give 24 items plus the
        // end item, 25 in all. A failed request gives an empty page, which also ends the list.
        if (list.size() < PoiChildScenePresenter.getPageSize(PoiChildScenePresenter.this)) {
          // A short page is the last one: append the end item that hasMore() looks for
          return CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) PoiChildScenePresenter.getOldList(PoiChildScenePresenter.this), (Iterable) list), (Iterable) CollectionsKt.listOf(new LoadingItem(false, 0, 2, null)));
        }
        // A full page appends without an end item, so hasMore stays true.
        return CollectionsKt.plus((Collection) PoiChildScenePresenter.getOldList(PoiChildScenePresenter.this), (Iterable) list);
      }

      @Override
      public Object apply(Object value) {
        return apply((List) value);
      }
    }).map(new Function() {
      public final Pair apply(List list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        return PoiChildScenePresenter.calculateDiffResult(PoiChildScenePresenter.this, list, PoiChildScenePresenter.getOldList(PoiChildScenePresenter.this));
      }

      @Override
      public Object apply(Object value) {
        return apply((List) value);
      }
    }).doOnNext(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffResult>>() {
      public final void accept(Pair<? extends List<? extends Object>, ? extends DiffResult> pair) {
        PoiChildScenePresenter.setOldList(PoiChildScenePresenter.this, (List) pair.getFirst());
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(isLoadin\u2026xt { oldList = it.first }");
    return observable;
  }
}
