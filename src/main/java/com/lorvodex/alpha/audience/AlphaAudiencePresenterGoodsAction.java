/*
 * Two-argument callback that forwards a goods visibility change and its GoodsBean to the
 * presenter's goods handling, passing false as the first flag. When shown is false, it also hides
 * the goods on the view.
 */
package com.lorvodex.alpha.audience;

import com.lorvodex.alpha.bean.GoodsBean;

import shared.core.live.audience.AudienceGoodsHandler;
import shared.core.live.audience.AudienceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlphaAudiencePresenterGoodsAction extends Lambda<Unit> implements Function2<Boolean, GoodsBean, Unit> {
    public final AlphaAudiencePresenter presenter;

    public AlphaAudiencePresenterGoodsAction(AlphaAudiencePresenter presenter) {
        super(2);
        this.presenter = presenter;
    }

    public final void invoke(boolean shown, GoodsBean goodsBean) {
        AudienceGoodsHandler.DefaultImpls.handleGoods$default(this.presenter, false, shown, goodsBean, 1, null);
        // Hiding happens only after the presenter has handled the change. It is skipped when the
        // presenter currently has no view.
        if (!shown) {
            AudienceView view = AlphaAudiencePresenter.access$getView$p(this.presenter);
            if (view != null) {
                view.hideGoods();
            }
        }
    }

    @Override
    public Unit invoke(Boolean shown, GoodsBean goodsBean) {
        invoke(shown.booleanValue(), goodsBean);
        return Unit.INSTANCE;
    }
}
