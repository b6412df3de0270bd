/*
 * Controller for one goods-entity item. On attach it relays the presenter's click events, which
 * come from the item binder, into the injected outward click subject. The subscription ends with
 * the controller's lifecycle.
 */
package lanbevio.goods.entity;

import android.os.Bundle;

import lanbevio.search.model.SearchGoodsItem;

import com.lorvodex.foundation.framework.v2.BaseController;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsEntityController extends BaseController<GoodsEntityPresenter, GoodsEntityController, GoodsEntityHolder> {
    public Subject<Pair<SearchGoodsItem, Integer>> clickSubject;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // AutoDispose ties the subscription to this controller's lifecycle, so the relay stops
        // when the controller is torn down.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) ((Observable) getPresenter().getClickSubject()).as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        Subject<Pair<SearchGoodsItem, Integer>> clickSubject = this.clickSubject;
        // clickSubject must be injected before attach; if it is missing, this throws
        // UninitializedPropertyAccessException and no subscription is made.
        if (clickSubject != null) {
            proxy.subscribe(clickSubject);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clickSubject");
        throw null;
    }
}
