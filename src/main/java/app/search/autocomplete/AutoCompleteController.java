/*
 * Drives the search autocomplete list. On attach it starts the first-load trace, gives the adapter
 * to the presenter, and subscribes to the clear-click, result tab, trending type and input text
 * streams. Each input text runs loadAutoCompleteData, which fetches suggestions from the
 * SearchState repo, registers the item binders on first subscription, fills the adapter and
 * restarts exposure tracking. The tab and trending streams only write resultType and feedType into
 * the repo, and clicks read them back later for routing and tracking. Clicks on suggestions or
 * users open pages, record history, emit on the shared observers and report analytics.
 */
package app.search.autocomplete;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import lanbevio.search.core.GoodsClickTracker;
import lanbevio.search.core.SearchHistoryManager;
import app.apm.trace.SearchPerfTracer;
import app.apm.trace.SnsRequestReporter.LanbevioResultApmTrack;
import app.apm.trace.SnsRequestReporter.ApmSearchResultType;
import search.helpers.ErrorReporter;
import search.helpers.SearchUtils;
import com.lorvodex.entities.UserLiveState;
import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.SearchSuggestion;
import lanbevio.search.model.SearchUser;
import search.model.HistoryTag;
import search.model.SearchPageType;
import search.page.FeedSource;
import search.page.RecommendPosition;
import search.page.RecommendType;
import search.page.SearchResultUtilsKt;
import search.recommend.autocomplete.item.AutoCompleteItemBinder;
import search.recommend.autocomplete.item.UserBinder;
import app.search.trending.history.SearchLinkHandler;
import search.result.page.ResultType;
import search.brandzone.track.SearchTracker;
import app.core.utils.view.ViewClickObservable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;

public final class AutoCompleteController extends BaseController<AutoCompletePresenter, AutoCompleteController, AutoCompleteRouter> {
   public XhsActivity activity;
   public MultiTypeAdapter adapter;
   /**
    * Set once registerAdapter has added both binders and is never reset, so the binders and their
    * click subscriptions are created once per controller.
    */
   public boolean adapterRegistered;
   public SearchState autoCompleteRepo;
   /**
    * Position this controller serves: trending updates for other positions are filtered out, and
    * user clicks emit it together with SEARCH_TRENDING.
    */
   public RecommendPosition currentStackType;
   /**
    * True from enableInitialLoad until the first suggestion fetch ends; access$isLoading and
    * access$setLoading read and write this field.
    */
   public boolean initialized;
   public Observer<Unit> reloadSearchHistoryObserver;
   public Observer<SearchActionData> searchActionDataObserver;
   /**
    * Receives (SEARCH_RESULT, target) on a suggestion click, where target is either a ResultType
    * or an empty string.
    */
   public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
   public Observable<String> searchInputTextObservable;
   public Observer<Pair<RecommendPosition, RecommendType>> searchRecommendTypeObserver;
   public Observable<ResultType> searchResultTabObservable;
   public Observable<Pair<RecommendPosition, FeedSource>> searchTrendingTypeObservable;
   public search.tracking.SearchTracker trackHelper;

   /**
    * Static bridges used by the anonymous callbacks below; isLoading and setLoading map onto the
    * initialized field.
    */
   public static final boolean access$isLoading(AutoCompleteController controller) {
      return controller.initialized;
   }

   public static final void access$loadAutoCompleteData(AutoCompleteController controller, String keyword) {
      controller.loadAutoCompleteData(keyword);
   }

   public static final void access$onAutoCompleteItemClick(AutoCompleteController controller, SearchSuggestion suggestion, int position) {
      controller.onAutoCompleteItemClick(suggestion, position);
   }

   public static final void access$registerAdapter(AutoCompleteController controller) {
      controller.registerAdapter();
   }

   public static final void access$setLoading(AutoCompleteController controller, boolean loading) {
      controller.initialized = loading;
   }

   public static final void access$trackPageEvent(AutoCompleteController controller, ApmSearchResultType resultType) {
      controller.trackPageEvent(resultType);
   }

   /**
    * A presenter click resets the list without going to the repo. AutoDispose ties the
    * subscription to this controller's scope.
    */
   public final void bindAdapterUpdates() {
      Object proxy = ((AutoCompletePresenter)this.getPresenter()).getClicks().as(AutoDispose.autoDisposable(this));
      Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
      // Clears the suggestion list and restarts exposure tracking
      ViewClickObservable.subscribeSafely((ObservableSubscribeProxy)proxy, new Function1<Unit, Unit>() {
         @Override
         public Unit invoke(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "it");
            AutoCompleteController.this.getAdapter().a(CollectionsKt.emptyList());
            AutoCompleteController.this.getAdapter().notifyDataSetChanged();
            search.tracking.SearchTracker helper = AutoCompleteController.this.getTrackHelper();
            RecyclerView recyclerView = ((AutoCompletePresenter)AutoCompleteController.this.getPresenter()).getRecyclerView();
            Intrinsics.checkNotNullExpressionValue(recyclerView, "presenter.getRV()");
            // Exposure tracking restarts against the now empty adapter.
            helper.startExposure(recyclerView, AutoCompleteController.this.getAdapter());
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Each emission, the empty string included, goes straight to loadAutoCompleteData, which
    * subscribes to a new fetch. Errors reach ErrorReporter.e through FunctionConsumer wrapping
    * ErrorHandlerRefC.
    */
   public final void bindSearchInputObservable() {
      Observable<String> inputObservable = this.searchInputTextObservable;
      // Throws UninitializedPropertyAccessException before subscribing if the stream was never
      // set.
      if (inputObservable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchInputTextObservable");
      }

      Object proxy = inputObservable.as(AutoDispose.autoDisposable(this));
      Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
      ((ObservableSubscribeProxy<String>)proxy).subscribe(new Consumer<String>() {
         @Override
         public final void accept(String text) {
            AutoCompleteController controller = AutoCompleteController.this;
            Intrinsics.checkNotNullExpressionValue(text, "it");
            AutoCompleteController.access$loadAutoCompleteData(controller, text);
         }
      }, new FunctionConsumer(new ErrorHandlerRefC(ErrorReporter.INSTANCE)));
   }

   /**
    * Copies each selected result tab into the repo, where onAutoCompleteItemClick reads it for
    * tracking. onAttach ignores the returned Disposable; AutoDispose ends the subscription with
    * the controller's scope.
    */
   public final Disposable bindSearchResultTabObservable() {
      Observable<ResultType> tabObservable = this.searchResultTabObservable;
      if (tabObservable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchResultTabObservable");
      }

      Object proxy = tabObservable.as(AutoDispose.autoDisposable(this));
      Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
      return ((ObservableSubscribeProxy<ResultType>)proxy).subscribe(new Consumer<ResultType>() {
         @Override
         public final void accept(ResultType resultType) {
            AutoCompleteController.this.getAutoCompleteRepo().setResultType(resultType);
         }
      }, new FunctionConsumer(new ErrorHandlerRefF(ErrorReporter.INSTANCE)));
   }

   /**
    * Writes the feed type into the repo, but only for emissions aimed at this controller's
    * position; errors go to ErrorReporter.e via ErrorHandlerRefI.
    */
   public final Disposable bindTrendingTypeObservable() {
      Observable<Pair<RecommendPosition, FeedSource>> trendingObservable = this.searchTrendingTypeObservable;
      if (trendingObservable == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchTrendingTypeObservable");
      }

      Observable<Pair<RecommendPosition, FeedSource>> filtered = trendingObservable.filter(new Predicate<Pair<? extends RecommendPosition, ? extends FeedSource>>() {
         @Override
         public final boolean test(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
            Intrinsics.checkNotNullParameter(pair, "it");
            boolean matches;
            // Compared by reference. A pair carrying another position yields false and is dropped,
            // so it never changes this repo's feed type.
            if(((RecommendPosition)pair.getFirst()) == AutoCompleteController.this.getCurrentStackType()) {
               matches = true;
            } else {
               matches = false;
            }

            return matches;
         }
      });
      Intrinsics.checkNotNullExpressionValue(filtered, "searchTrendingTypeObserv…rst == currentStackType }");
      return ViewClickObservable.subscribeSafely(filtered, this, new Function1<Pair<? extends RecommendPosition, ? extends FeedSource>, Unit>() {
         @Override
         public Unit invoke(Pair<? extends RecommendPosition, ? extends FeedSource> pair) {
            // The stored feed type decides the click fallback: STORE_FEED sends RESULT_GOODS when
            // a suggestion has no result type.
            AutoCompleteController.this.getAutoCompleteRepo().setFeedType((FeedSource)pair.getSecond());
            return Unit.INSTANCE;
         }
      }, new ErrorHandlerRefI(ErrorReporter.INSTANCE));
   }

   /**
    * Called first in onAttach, so the flag is set before the input stream can start a fetch.
    * HideLoadingRunnable ends the trace it starts once the first fetch finishes.
    */
   public final void enableInitialLoad() {
      this.initialized = true;
      SearchPerfTracer.instance.startAutocompleteTrace();
   }

   /**
    * The adapter field must already be set. The presenter gets the same instance that
    * registerAdapter later adds binders to.
    */
   public final void initView() {
      final AutoCompletePresenter presenter = (AutoCompletePresenter)this.getPresenter();
      MultiTypeAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      presenter.initView(currentAdapter);
   }

   /**
    * Builds one fetch per keyword. fetchSuggestions gets the keyword and a callback that reports
    * RESULT_FIRST_PAGE_DATE_EMPTY whenever the repo invokes it. On success the list fills the
    * adapter, exposure restarts and RESULT_SUCCESS is reported. On error RESULT_FAILURE is
    * reported and the error is logged. doFinally runs after completion, error or disposal.
    */
   public final void loadAutoCompleteData(final String keyword) {
      SearchState repo = this.autoCompleteRepo;
      if (repo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
      }

      Observable suggestions = repo.fetchSuggestions(keyword, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            AutoCompleteController.access$trackPageEvent(AutoCompleteController.this, ApmSearchResultType.RESULT_FIRST_PAGE_DATE_EMPTY);
            return Unit.INSTANCE;
         }
      }).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public final void accept(Disposable disposable) {
            AutoCompleteController.access$registerAdapter(AutoCompleteController.this);
         }
      }).doFinally(new Action() {
         @Override
         public final void run() {
            // Ends the first-load trace started in enableInitialLoad only once
            if(AutoCompleteController.access$isLoading(AutoCompleteController.this) == true) {
               // The trace end is deferred to idle time through runOnIdle. The flag is cleared at
               // once, so later fetches skip this branch.
               SearchUtils.runOnIdle(HideLoadingRunnable.INSTANCE);
               AutoCompleteController.access$setLoading(AutoCompleteController.this, false);
            }

         }
      });
      Intrinsics.checkNotNullExpressionValue(suggestions, "autoCompleteRepo.loadAut…      }\n                }");
      ViewClickObservable.subscribeSafely(suggestions, this, new Function1<List<? extends Object>, Unit>() {
         @Override
         public Unit invoke(List<? extends Object> list) {
            MultiTypeAdapter currentAdapter = AutoCompleteController.this.getAdapter();
            Intrinsics.checkNotNullExpressionValue(list, "it");
            currentAdapter.a(list);
            AutoCompleteController.this.getAdapter().notifyDataSetChanged();
            search.tracking.SearchTracker helper = AutoCompleteController.this.getTrackHelper();
            RecyclerView recyclerView = ((AutoCompletePresenter)AutoCompleteController.this.getPresenter()).getRecyclerView();
            Intrinsics.checkNotNullExpressionValue(recyclerView, "presenter.getRV()");
            helper.startExposure(recyclerView, AutoCompleteController.this.getAdapter());
            // Reported once per emitted list, after the adapter and exposure have been updated.
            AutoCompleteController.access$trackPageEvent(AutoCompleteController.this, ApmSearchResultType.RESULT_SUCCESS);
            return Unit.INSTANCE;
         }
      }, new Function1<Throwable, Unit>() {
         @Override
         public Unit invoke(Throwable error) {
            // Every fetch failure is reported as RESULT_FAILURE and also passed to
            // ErrorReporter.e; the adapter is left as it was.
            Intrinsics.checkNotNullParameter(error, "it");
            AutoCompleteController.access$trackPageEvent(AutoCompleteController.this, ApmSearchResultType.RESULT_FAILURE);
            ErrorReporter.e(error);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Routes a suggestion click. SearchLinkHandler gets the link, text and activity, plus a
    * callback that, when it runs with a keyword, emits search action data, switches to the result
    * page and stores the keyword in history. Tracking and the history reload below run after
    * handle returns, whether or not the callback ran.
    */
   public final void onAutoCompleteItemClick(final SearchSuggestion suggestion, int position) {
      // A null from resultTypeFromValue is resolved inside the callback.
      final ResultType resultType = SearchResultUtilsKt.resultTypeFromValue(suggestion.getSearchType());
      String link = suggestion.getLink();
      String text = suggestion.getText();
      XhsActivity currentActivity = this.activity;
      if (currentActivity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }

      SearchLinkHandler.handle(link, text, currentActivity, new Function1<String, Unit>() {
         @Override
         public Unit invoke(String keyword) {
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            AutoCompleteController.this.getSearchActionDataObserver().onNext(new SearchActionData(keyword, SearchActionType.AUTO_COMPLETE, suggestion.getWordRequestId()));
            BehaviorSubject<Pair<SearchPageType, Object>> actionObservable = AutoCompleteController.this.getSearchActionObservable();
            Object target = resultType;
            // Fallback when the suggestion has no result type. If the repo's feed type is
            // STORE_FEED, the pair sent is (SEARCH_RESULT, RESULT_GOODS); for any other feed type
            // it is (SEARCH_RESULT, "").
            if(resultType == null) {
               if(AutoCompleteController.this.getAutoCompleteRepo().getFeedType() == FeedSource.STORE_FEED) {
                  target = ResultType.RESULT_GOODS;
               } else {
                  target = "";
               }
            }

            actionObservable.onNext(TuplesKt.to(SearchPageType.SEARCH_RESULT, target));
            SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(keyword, 0, null, null, 0, null, 62, null), null, 2, null);
            return Unit.INSTANCE;
         }
      });
      SearchTracker searchTracker = SearchTracker.INSTANCE;
      String suggestionText = suggestion.getText();
      SearchActionType entryType = SearchActionType.AUTO_COMPLETE;
      String suggestionLink = suggestion.getLink();
      SearchState repo = this.autoCompleteRepo;
      if (repo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
      }

      // Result type and feed type are read from the repo at click time, so they reflect the latest
      // tab and trending emissions.
      ResultType currentResultType = repo.getResultType();
      repo = this.autoCompleteRepo;
      if (repo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
      }

      // position is the integer from the item binder's click pair, forwarded by registerAdapter.
      searchTracker.trackSearchWord(suggestionText, entryType, suggestionLink, currentResultType, repo.getFeedType(), suggestion.getSearchKey(), Integer.valueOf(position), suggestion.getWordRequestId(), suggestion.getSearchCplId(), suggestion.getType());
      Observer<Unit> reloadObserver = this.reloadSearchHistoryObserver;
      if (reloadObserver == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
      }

      // Asks listeners to reload history; by then the callback may already have added a tag.
      reloadObserver.onNext(Unit.INSTANCE);
   }

   /**
    * Only the first call does any work, and later calls from each new fetch subscription return at
    * once. For each binder it subscribes to the click subject before registering the binder for
    * its item class.
    */
   public final void registerAdapter() {
      if(this.adapterRegistered == false) {
         MultiTypeAdapter currentAdapter = this.adapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         AutoCompleteItemBinder itemBinder = new AutoCompleteItemBinder();
         ViewClickObservable.subscribeSafely(itemBinder.getClickSubject(), this, new Function1<Pair<? extends SearchSuggestion, ? extends Integer>, Unit>() {
            @Override
            public Unit invoke(Pair<? extends SearchSuggestion, ? extends Integer> pair) {
               AutoCompleteController.access$onAutoCompleteItemClick(AutoCompleteController.this, (SearchSuggestion)pair.getFirst(), ((Number)pair.getSecond()).intValue());
               return Unit.INSTANCE;
            }
         }, new ErrorHandlerRefQ(ErrorReporter.INSTANCE));
         // AutoCompleteItemBinder is registered for SearchSuggestion items; its clicks route to
         // onAutoCompleteItemClick.
         currentAdapter.a(SearchSuggestion.class, itemBinder);
         currentAdapter = this.adapter;
         if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
         }

         UserBinder userBinder = new UserBinder();
         // Handles user binder clicks. The clicked item is typed as Object, so its concrete type
         // picks the action.
         ViewClickObservable.subscribeSafely(userBinder.getClickSubject(), this, new Function1<Pair<? extends Object, ? extends Integer>, Unit>() {
            @Override
            public Unit invoke(Pair<? extends Object, ? extends Integer> pair) {
               Object first = pair.getFirst();
               // A SearchUserInfo click opens the user page with a SearchUser built from its id
               // and name, tracks the click, saves the name as a history tag and reloads history.
               if(first instanceof SearchSuggestion.SearchUserInfo) {
                  Object clicked = pair.getFirst();
                  SearchSuggestion.SearchUserInfo userInfo;
                  if(clicked instanceof SearchSuggestion.SearchUserInfo) {
                     userInfo = (SearchSuggestion.SearchUserInfo)clicked;
                  } else {
                     userInfo = null;
                  }

                  if(userInfo != null) {
                     GoodsClickTracker.openUserPageWithDefaults$default(GoodsClickTracker.INSTANCE, AutoCompleteController.this.getActivity(), new SearchUser(userInfo.getId(), "", false, userInfo.getName()), null, 4, null);
                     AutoCompleteController.this.getTrackHelper().trackUserClick(userInfo, false, ((Number)pair.getSecond()).intValue());
                     SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, new HistoryTag(userInfo.getName(), 0, null, null, 0, null, 62, null), null, 2, null);
                     AutoCompleteController.this.getReloadSearchHistoryObserver().onNext(Unit.INSTANCE);
                  }
               } else if(first instanceof UserLiveState) {
                  Object clicked = pair.getFirst();
                  UserLiveState liveInfo;
                  if(clicked instanceof UserLiveState) {
                     liveInfo = (UserLiveState)clicked;
                  } else {
                     liveInfo = null;
                  }

                  if(liveInfo != null) {
                     Routers.build(liveInfo.getLiveLink()).open(AutoCompleteController.this.getActivity());
                  }
               }

               // Runs for every user binder click, whatever the item type, and switches this
               // position's recommend type to SEARCH_TRENDING.
               AutoCompleteController.this.getSearchRecommendTypeObserver().onNext(TuplesKt.to(AutoCompleteController.this.getCurrentStackType(), RecommendType.SEARCH_TRENDING));
               return Unit.INSTANCE;
            }
         }, new ErrorHandlerRefR(ErrorReporter.INSTANCE));
         // The user binder is registered only for SearchUserInfo, while its click handler also
         // accepts UserLiveState items.
         currentAdapter.a(SearchSuggestion.SearchUserInfo.class, userBinder);
         // Set only after both binders have been added.
         this.adapterRegistered = true;
      }

   }

   /**
    * Every report uses the PAGE_AUTOCOMPLETE key; only the result type varies.
    */
   public final void trackPageEvent(ApmSearchResultType resultType) {
      app.apm.trace.SnsRequestReporter.instance.reportSnsRequestResult(LanbevioResultApmTrack.PAGE_AUTOCOMPLETE, resultType);
   }

   /**
    * This and the getters below return their field, or throw UninitializedPropertyAccessException
    * while the field is still null.
    */
   public final XhsActivity getActivity() {
      XhsActivity currentActivity = this.activity;
      if (currentActivity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }

      return currentActivity;
   }

   public final MultiTypeAdapter getAdapter() {
      MultiTypeAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return currentAdapter;
   }

   public final SearchState getAutoCompleteRepo() {
      SearchState repo = this.autoCompleteRepo;
      if (repo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("autoCompleteRepo");
      }

      return repo;
   }

   public final RecommendPosition getCurrentStackType() {
      RecommendPosition stackType = this.currentStackType;
      if (stackType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("currentStackType");
      }

      return stackType;
   }

   public final Observer<Unit> getReloadSearchHistoryObserver() {
      Observer<Unit> observer = this.reloadSearchHistoryObserver;
      if (observer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("reloadSearchHistoryObserver");
      }

      return observer;
   }

   public final Observer<SearchActionData> getSearchActionDataObserver() {
      Observer<SearchActionData> observer = this.searchActionDataObserver;
      if (observer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchActionDataObserver");
      }

      return observer;
   }

   public final BehaviorSubject<Pair<SearchPageType, Object>> getSearchActionObservable() {
      BehaviorSubject<Pair<SearchPageType, Object>> subject = this.searchActionObservable;
      if (subject == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
      }

      return subject;
   }

   public final Observer<Pair<RecommendPosition, RecommendType>> getSearchRecommendTypeObserver() {
      Observer<Pair<RecommendPosition, RecommendType>> observer = this.searchRecommendTypeObserver;
      if (observer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObserver");
      }

      return observer;
   }

   public final search.tracking.SearchTracker getTrackHelper() {
      search.tracking.SearchTracker helper = this.trackHelper;
      if (helper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
      }

      return helper;
   }

   /**
    * Order matters: the loading flag, the trace and the adapter are set up before
    * bindSearchInputObservable, called last, lets text emissions start fetches.
    */
   @Override
   public void onAttach(Bundle bundle) {
      super.onAttach(bundle);
      this.enableInitialLoad();
      this.initView();
      this.bindAdapterUpdates();
      this.bindSearchResultTabObservable();
      this.bindTrendingTypeObservable();
      this.bindSearchInputObservable();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      search.tracking.SearchTracker helper = this.trackHelper;
      if (helper == null) {
         Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
      }

      helper.stopExposure();
   }
}
