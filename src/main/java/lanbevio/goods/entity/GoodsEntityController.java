package lanbevio.goods.entity;

import android.os.Bundle;

import lanbevio.search.model.SearchGoodsItem;

import com.lorvodex.foundation.framework.v2.BaseController;

import l.b0.a.AutoDispose;
import l.b0.a.ObservableSubscribeProxy;

import o.a.Observable;
import o.a.q0.Subject;

import p.Pair;
import p.z.c.Intrinsics;

public final class GoodsEntityController extends BaseController<GoodsEntityPresenter, GoodsEntityController, GoodsEntityHolder> {
    public Subject<Pair<SearchGoodsItem, Integer>> clickSubject;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The subscription ends with this controller's lifecycle, so clicks stop being forwarded
        // after it detaches.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) ((Observable) getPresenter().getClickSubject()).as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        Subject<Pair<SearchGoodsItem, Integer>> clickSubject = this.clickSubject;
        // clickSubject must be injected before onAttach; otherwise this throws instead of silently
        // dropping clicks.
        if (clickSubject != null) {
            proxy.a(clickSubject);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clickSubject");
        throw null;
    }
}
