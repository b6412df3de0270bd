/*
 * Acts as an RxJava filter step over autocomplete responses. test returns false for a response
 * with no items, calling onEmpty first, so the stream drops that response while the caller still
 * hears about it.
 */
package app.search.autocomplete;

import lanbevio.search.model.SearchAutoCompleteWrapInfo;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Lets only non-empty results through and reports empty ones to the callback.
public final class EmptyResultFilter<T> implements Predicate<SearchAutoCompleteWrapInfo> {
  public EmptyResultFilter(Function0 function0) {
    this.onEmpty = function0;
  }

  @Override
  public final boolean test(SearchAutoCompleteWrapInfo searchAutoCompleteWrapInfo) {
    Intrinsics.checkParameterIsNotNull(searchAutoCompleteWrapInfo, "it");
    if (searchAutoCompleteWrapInfo.getItems().isEmpty()) {
      onEmpty.invoke();
    }
    return !searchAutoCompleteWrapInfo.getItems().isEmpty();
  }

  /**
   * Invoked synchronously inside test, once per empty response, on whatever thread runs the
   * filter.
   */
  public final Function0 onEmpty;
}
