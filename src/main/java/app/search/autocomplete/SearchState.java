/*
 * Holds autocomplete search state (typed keyword, fallback keyword, cplId, feed and result type)
 * and turns a typed word into list items. fetchSuggestions calls fetchWrapInfo with the word,
 * getKeyword() and cplId, drops empty responses through EmptyResultFilter, and records the word as
 * searchKeyword only once a non-empty response arrives. It then stamps each suggestion, and its
 * user if present, with the word, cplId and request id, and maps the items through toDisplayItems.
 * The request is subscribed on the io scheduler and observed on the Android main thread, so these
 * steps and the empty callback run on the main thread.
 */
package app.search.autocomplete;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchAutoCompleteWrapInfo;
import lanbevio.search.model.SearchSuggestion;
import lanbevio.search.model.SearchSuggestion.SearchUserInfo;
import search.result.page.ResultType;
import search.page.FeedSource;
import search.page.SearchResultUtilsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.core.platform.thread.SchedulerProvider;

public final class SearchState {
  /**
   * Starts as an empty string; like the other string setters, setSearchKeyword rejects null
   * through the Kotlin parameter check.
   */
  public String searchKeyword = "";

  public String fallbackKeyword = "";

  public String cplId = "";

  public FeedSource feedType = FeedSource.EXPLORE_FEED;

  /**
   * Stays null until setResultType is called; getResultType and getKeyword each handle the null
   * case differently.
   */
  public ResultType resultType;

  public final String getSearchKeyword() {
    return searchKeyword;
  }

  public final void setSearchKeyword(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    searchKeyword = str;
  }

  public final void setFeedType(FeedSource feedSource) {
    Intrinsics.checkParameterIsNotNull(feedSource, "<set-?>");
    feedType = feedSource;
  }

  public final void setResultType(ResultType resultType2) {
    resultType = resultType2;
  }

  public final FeedSource getFeedType() {
    return feedType;
  }

  public final void setCplId(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    cplId = str;
  }

  public final ResultType getResultType() {
    ResultType type = resultType;
    if (type != null) {
      return type;
    }
    // With no explicit result type, STORE_FEED maps to RESULT_GOODS and any other feed, including
    // the default EXPLORE_FEED, maps to RESULT_NOTE.
    return feedType == FeedSource.STORE_FEED ? ResultType.RESULT_GOODS : ResultType.RESULT_NOTE;
  }

  public final void setFallbackKeyword(String str) {
    Intrinsics.checkParameterIsNotNull(str, "<set-?>");
    fallbackKeyword = str;
  }

  public final Observable<List<Object>> fetchSuggestions(final String autocompleteWord, final Function0<Unit> onEmptyCallback) {
    Intrinsics.checkParameterIsNotNull(autocompleteWord, "autocompleteWord");
    Intrinsics.checkParameterIsNotNull(onEmptyCallback, "onEmptyCallback");
    // getKeyword() and cplId are read when fetchSuggestions is called, not when the response
    // arrives, so later setter calls do not affect a request already built.
    Observable<List<Object>> observableC = fetchWrapInfo(autocompleteWord, getKeyword(), cplId)
        .filter(new EmptyResultFilter(onEmptyCallback)).doOnNext(new Consumer<SearchAutoCompleteWrapInfo>() {
          @Override
          public final void accept(SearchAutoCompleteWrapInfo searchAutoCompleteWrapInfo) {
            // Runs after the filter, so an empty response leaves searchKeyword at its previous
            // value.
            SearchState.this.setSearchKeyword(autocompleteWord);
          }
        }).map(new Function<SearchAutoCompleteWrapInfo, List<Object>>() {
          @Override
          public final List apply(SearchAutoCompleteWrapInfo searchAutoCompleteWrapInfo) {
            Intrinsics.checkParameterIsNotNull(searchAutoCompleteWrapInfo, "wrapInfo");
            // Mutates the suggestion objects in place before conversion, so the user entries that
            // toDisplayItems later returns already carry the cplId and request id.
            for (SearchSuggestion searchSuggestion : searchAutoCompleteWrapInfo.getItems()) {
              searchSuggestion.setSearchKey(autocompleteWord);
              searchSuggestion.setSearchCplId(searchAutoCompleteWrapInfo.getSearchCplId());
              SearchUserInfo user = searchSuggestion.getUser();
              if (user != null) {
                user.setCplId(searchAutoCompleteWrapInfo.getSearchCplId());
              }
              searchSuggestion.setWordRequestId(searchAutoCompleteWrapInfo.getWordRequestId());
              SearchUserInfo user2 = searchSuggestion.getUser();
              if (user2 != null) {
                user2.setWordRequestId(searchAutoCompleteWrapInfo.getWordRequestId());
              }
            }
            return SearchState.this.toDisplayItems(searchAutoCompleteWrapInfo.getItems());
          }
        });
    Intrinsics.checkExpressionValueIsNotNull(observableC, "getCompleteWrapInfoObser\u2026ms)\n                    }");
    return observableC;
  }

  public final Observable<SearchAutoCompleteWrapInfo> fetchWrapInfo(String keyword, String source, String wordRequestId) {
    // The third argument, named wordRequestId here, receives cplId from fetchSuggestions.
    Observable<SearchAutoCompleteWrapInfo> observableA = LanbevioServices.DefaultImpls.getNoteRecommendsWithDefaults((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class), keyword, source, wordRequestId, null, 8, null).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkExpressionValueIsNotNull(observableA, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
    return observableA;
  }

  public final String getKeyword() {
    String referPage;
    ResultType type = resultType;
    // Uses the raw resultType field, not getResultType(). When the field is null, or its
    // conversion yields null, the result is fallbackKeyword regardless of feedType.
    return (type == null || (referPage = SearchResultUtilsKt.convertToSearchReferPage(type)) == null) ? fallbackKeyword : referPage;
  }

  // Suggestions of type "user_detail" are shown as their user entry.
  public final List<Object> toDisplayItems(List<SearchSuggestion> list) {
    // Sized to the input list, since the output has exactly one entry per suggestion, in the same
    // order.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (SearchSuggestion searchSuggestion : list) {
      Object user = searchSuggestion;
      // Only a "user_detail" suggestion with a non-null user is replaced by that user; every other
      // suggestion is added as itself.
      if (Intrinsics.areEqual(searchSuggestion.getType(), "user_detail") && searchSuggestion.getUser() != null) {
        user = searchSuggestion.getUser();
        if (user == null) {
          user = new SearchUserInfo("", "", "", "", false, -1, null, null, null, 448, null);
        }
      }
      arrayList.add(user);
    }
    return arrayList;
  }
}
