/*
 * Drives one goods result card. bind stores the position function and item, then either refreshes
 * only the text colors, for the read-status payload, or rebinds the whole card. onAttach turns the
 * presenter's item and brand click streams into GoodsItemActionData and subscribes the injected
 * consumer to both; item clicks are also reported to SearchTracker first.
 */
package imagesearch.result.item.goods;

import android.content.Context;
import android.os.Bundle;

import app.search.track.SearchTracker;
import lanbevio.search.model.GoodsItem;
import search.result.goods.adapter.ResultGoodsItemDelegate;

import app.core.utils.view.ViewClickObservable;
import app.modules.widgets.multiadapter.arch.item.BaseItemController;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoodsItemController extends BaseItemController<GoodsItemHolder, GoodsItemController, GoodsItemRouter, GoodsItem> {

    /**
     * Gives -1 until the first bind replaces it.
     */
    public Function0<Integer> positionProvider = DefaultPositionSupplier.INSTANCE;

    public GoodsItem data = new GoodsItem();

    public String originalNoteId;

    public GoodsItemActionConsumer consumer;

    @Override
    public void bind(Function0<Integer> position, GoodsItem data, Object payload) {
        positionProvider = position;
        this.data = data;
        // Compared by identity against the payload constant; any other payload, including null,
        // triggers a full bind.
        if (payload == ResultGoodsItemDelegate.PayloadType.READED_STATUS) {
            getPresenter().updateTextColors(this.data);
        } else {
            getPresenter().bindItem(this.data);
        }
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        Observable<GoodsItemActionData> actionClick = getPresenter().itemClickEvents()
                .map(new Function<Unit, GoodsItemActionData>() {
                    @Override
                    public GoodsItemActionData apply(Unit it) {
                        // The position function and data are read at click time, so clicks report
                        // whatever the latest bind stored.
                        SearchTracker.INSTANCE.trackGoodsAction(getOriginalNoteId(), positionProvider.invoke(), data, false);
                        Context context = getPresenter().context();
                        return new GoodsItemActionData(context, GoodsActionType.GOODS_ITEM_CLICK, positionProvider.invoke(), data);
                    }
                });

        // consumer must already be injected: the reference captures it now, and a later
        // reassignment of the field does not reach this subscription.
        ViewClickObservable.subscribeScoped(actionClick, this, new ActionConsumerRef(consumer));

        Observable<GoodsItemActionData> brandClick = getPresenter().brandClickEvents()
                .map(new Function<Unit, GoodsItemActionData>() {
                    @Override
                    public GoodsItemActionData apply(Unit it) {
                        Context context = getPresenter().context();
                        // Brand clicks carry the same fields but are not sent to SearchTracker.
                        return new GoodsItemActionData(context, GoodsActionType.GOODS_BRAND_CLICK, positionProvider.invoke(), data);
                    }
                });

        ViewClickObservable.subscribeScoped(brandClick, this, new BrandActionConsumerRef(consumer));
    }

    public final String getOriginalNoteId() {
        return originalNoteId;
    }
}
