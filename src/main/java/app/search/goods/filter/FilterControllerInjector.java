/*
 * Sets the controller's public stream and callback fields during the component's injection; the
 * controller's onAttach and getGeneralFilterListener throw if these are still null.
 */
package app.search.goods.filter;

import lanbevio.goodssticker.ResultGoodsStickerChildData;

import dagger.MembersInjector;

import io.reactivex.Observable;

import search.result.goods.adapter.FilterTagCallback;

public final class FilterControllerInjector {
  public static void injectGeneralFilterListener(FilterController instance,
      FilterTagCallback generalFilterListener) {
    instance.generalFilterListener = generalFilterListener;
  }

  public static void injectActionObservable(FilterController instance,
      Observable<ResultGoodsStickerChildData> actionObservable) {
    instance.actionObservable = actionObservable;
  }
}
