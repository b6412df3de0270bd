/*
 * Reacts to each collect-button click. It finds the first SkuPageInfoV3 in the data list, flips
 * that item's collect status and requests the new status through the data model's wantOrNotBuy.
 * CollectStartAction, CollectSuccessHandler and CollectErrorHandler receive this handler so they
 * can reach the controller's presenter and keep the button in step with the result.
 */
package sku.page;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import app.sku.filter.model.CollectStatus;
import app.modules.utils.rx.RxExtensions;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectToggleHandler extends Lambda implements Function1 {
    public final SkuPageController controller;

    public CollectToggleHandler(SkuPageController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object o1) {
        invoke((Unit) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
        // Only the first SkuPageInfoV3 is acted on, because the loop returns after it; when the
        // list holds none, the click does nothing.
        for (Object item : this.controller.getDataModel().getDataList()) {
            if (item instanceof SkuPageInfoV3) {
                SkuPageInfoV3 skuPageInfoV3 = (SkuPageInfoV3) item;
                // Toggles between collected and uncollected
                boolean collect = skuPageInfoV3.getCollectInfo().getStatus() == CollectStatus.UNCOLLECT;
                // Any status other than UNCOLLECT makes collect false and leads to an uncollect
                // request.
                CollectStatus targetStatus = collect ? CollectStatus.COLLECTED : CollectStatus.UNCOLLECT;
                Observable observable = this.controller.getDataModel().wantOrNotBuy(targetStatus).doOnSubscribe(new CollectStartAction(collect, this));
                RxExtensions.subscribeWithProviderAndError(observable, this.controller, new CollectSuccessHandler(skuPageInfoV3, targetStatus, collect, this), new CollectErrorHandler(collect, this));
                return;
            }
        }
    }
}
