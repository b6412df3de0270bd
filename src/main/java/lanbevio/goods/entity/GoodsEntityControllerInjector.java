/*
 * Sets the controller's outward click subject; the component calls it during member injection,
 * after setting the presenter.
 */
package lanbevio.goods.entity;

import lanbevio.search.model.SearchGoodsItem;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class GoodsEntityControllerInjector {
    public static void injectClickSubject(GoodsEntityController goodsEntityController, Subject<Pair<SearchGoodsItem, Integer>> clickSubject) {
        goodsEntityController.clickSubject = clickSubject;
    }
}
