/*
 * Handles a collect tap on the POI page by flipping the place's collect status through the page
 * model. It reads the detail and head info from the fragment's model, picks the target status, and
 * sends it through wantOrNotToGo. A loading consumer is attached at subscription, plus success and
 * failure handlers. Nothing is sent when the detail is missing or its page id is empty.
 */
package poi.page2;

import com.lorvodex.lanbevio.pages.sku.entities.CollectStatusInfo;

import poi.model.PoiDetail;
import poi.model.PoiPageHeadInfo;
import app.sku.filter.model.CollectStatus;
import app.core.utils.view.ViewClickObservable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;

/**
 * Arity-one Kotlin lambda, as passed to super, holding the fragment whose model it reads and which
 * it hands to the subscription.
 */
public final class CollectToggleAction extends Lambda implements Function1 {
    public final PoiPageFragment fragment;

    public CollectToggleAction(PoiPageFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Bridge for untyped Function1 calls; it runs the typed overload and returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object unit) {
        invoke((Unit) unit);
        return Unit.INSTANCE;
    }

    public final void invoke(Unit unit) {
        // A null argument throws before the model is touched.
        Intrinsics.checkParameterIsNotNull(unit, "it");
        PoiDetail poiDetail = fragment.getModel().getPoiDetail();
        if (poiDetail != null) {
            // An empty page id clears poiDetail so the request below is skipped; a null detail is
            // already skipped by the check above.
            int length = poiDetail.getPageId().length();
            // Starts true and is overwritten below unless the current status is exactly UNCOLLECT.
            boolean collect = true;
            if (!(length > 0)) {
                poiDetail = null;
            }
            if (poiDetail != null) {
                PoiPageHeadInfo poiInfo = fragment.getModel().getPoiInfo();
                // Stays null when the head info, its collect info or the status itself is missing.
                CollectStatus status = null;
                if (poiInfo != null) {
                    CollectStatusInfo collectInfo = poiInfo.getCollectInfo();
                    if (collectInfo != null) {
                        status = collectInfo.getStatus();
                    }
                }
                // A null status counts as not uncollected. With no head info loaded, the tap
                // requests UNCOLLECT, and only an explicit UNCOLLECT leads to a COLLECTED request.
                if (status != CollectStatus.UNCOLLECT) {
                    collect = false;
                }
                // Collect when currently uncollected, otherwise uncollect
                CollectStatus targetStatus = collect ? CollectStatus.COLLECTED : CollectStatus.UNCOLLECT;
                // The same collect flag goes to the loading, success and failure handlers, so all
                // three agree on which direction was requested.
                Observable doOnSubscribe = fragment.getModel().wantOrNotToGo(targetStatus).doOnSubscribe(new CollectLoadingConsumer(collect, this));
                // Throws if the doOnSubscribe chain is null.
                Intrinsics.checkExpressionValueIsNotNull(doOnSubscribe, "model.wantOrNotToGo(targ\u2026llectOrNot)\n            }");
                // The doOnSubscribe consumer runs only when this chain is subscribed, not when it
                // is built above.
                ViewClickObservable.subscribe(doOnSubscribe, fragment, new CollectStatusHandler(targetStatus, collect, this), new CollectFailureHandler(collect, this));
            }
        }
    }
}
