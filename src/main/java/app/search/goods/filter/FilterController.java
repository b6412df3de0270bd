/*
 * Drives the external filter bar: on attach it hides the bar, then listens to the injected sticker
 * action stream for filter state updates and visibility changes, and to the holder's sort clicks,
 * which it turns into tag callbacks carrying the latest filter state. filterModel is shared
 * between the two subscriptions: the sticker handler writes it and the click handlers read it.
 * Both subscriptions are bound to the controller's lifecycle through AutoDispose.
 */
package app.search.goods.filter;

import android.os.Bundle;
import android.view.View;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import lanbevio.goodssticker.ResultGoodsStickerChildData;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import search.result.feedback.SortFilterState;
import search.result.goods.adapter.FilterTagCallback;
import search.result.goods.recommend.FilterState;

/**
 * 商品外部筛选栏的控制器
 */
public final class FilterController extends BaseController<GoodsFilterHolder, FilterController, FilterRouter> {

    public Observable<ResultGoodsStickerChildData> actionObservable;
    public FilterTagCallback generalFilterListener;

    /**
     * Starting filter state used by clicks that arrive before any sticker has delivered one;
     * replaced whenever a sticker with visibility -1 arrives.
     */
    public SortFilterState filterModel = new SortFilterState(false, null, false, false, null, null, false, 127, null);

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // The bar stays hidden until a sticker supplies a visibility value.
        getPresenter().setVisibility3(View.GONE);

        Observable<ResultGoodsStickerChildData> stickerActionObservable = actionObservable;
        // actionObservable is set by the component's injection; attaching before injection throws
        // here.
        if (stickerActionObservable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerActionObservable");
            throw null;
        }
        // Only stickers whose data is a SortFilterState pass, so stickers carrying other data
        // neither update the state nor change visibility.
        Observable<ResultGoodsStickerChildData> filteredObservable = stickerActionObservable.filter(FilterItemPredicate.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object) filteredObservable, "stickerActionObservable.\u2026dsGeneralFilterRefactor }");
        Object as = filteredObservable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe((ObservableSubscribeProxy) as, new Function1<ResultGoodsStickerChildData, Unit>() {
            public final void handle(ResultGoodsStickerChildData sticker) {
                // A visibility of -1 marks a state update rather than a visibility change: the
                // sticker's SortFilterState is stored and bound to the holder, and the current
                // visibility is left as it was. Any other value is applied to the holder as its
                // visibility.
                if (sticker.getVisibility() == -1) {
                    Object data = sticker.getData();
                    if (data instanceof SortFilterState) {
                        filterModel = (SortFilterState) sticker.getData();
                        getPresenter().bindData((SortFilterState) sticker.getData());
                    }
                    return;
                }
                // Setting the visibility only when it differs avoids re-applying the same value
                // when several stickers repeat it.
                if (getPresenter().getVisibility3() != sticker.getVisibility()) {
                    getPresenter().setVisibility3(sticker.getVisibility());
                }
            }

            @Override
            public Unit invoke(ResultGoodsStickerChildData p1) {
                handle(p1);
                return Unit.INSTANCE;
            }
        });

        Observable<GoodsFilterHolder.SortType> sortClicks = getPresenter().observeSortClicks();
        Intrinsics.checkExpressionValueIsNotNull((Object) sortClicks, "presenter.listenClicks()");
        Object asAction = sortClicks.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(asAction, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe((ObservableSubscribeProxy) asAction, new Function1<GoodsFilterHolder.SortType, Unit>() {

            public final void handle(GoodsFilterHolder.SortType sortType) {
                if (sortType == null) {
                    return;
                }
                switch (sortType) {
                    case DEFAULT:
                        // The popup receives the current filterModel and reports the chosen sort
                        // type with its state; both are forwarded to onTagRemoved with position
                        // -1.
                        getPresenter().showSortPopup(filterModel, new Function2<String, SortFilterState, Unit>() {
                            public final void handle(String sortType, SortFilterState item) {
                                Intrinsics.checkParameterIsNotNull(sortType, "type");
                                Intrinsics.checkParameterIsNotNull(item, "item");
                                getGeneralFilterListener().onTagRemoved(sortType, item, -1);
                            }

                            @Override
                            public Unit invoke(final String p1, final SortFilterState p2) {
                                handle(p1, p2);
                                return Unit.INSTANCE;
                            }
                        });
                        break;

                    case AMOUNT:
                        // These buttons report directly with the last stored filterModel, so the
                        // listener sees the state from the latest sticker update, or the initial
                        // default if none has arrived.
                        getGeneralFilterListener().onTagRemoved(SortFilterState.AMOUNT, filterModel, -1);
                        break;

                    case GRASS_AMOUNT:
                        getGeneralFilterListener().onTagRemoved(SortFilterState.GRASS_AMOUNT, filterModel, -1);
                        break;

                    case SELF_CONDUCT:
                        // Self-conduct is reported as an added tag, unlike the sort options above,
                        // which go through onTagRemoved.
                        getGeneralFilterListener().onTagAdded(SortFilterState.SELF_CONDUCT, filterModel, -1);
                        break;

                    case FILTER:
                        // The filter button is reported as a toggle under the fixed tag
                        // "FilterGoodRightDrawer".
                        getGeneralFilterListener().onTagToggled("FilterGoodRightDrawer", filterModel, -1);
                        break;
                }
            }

            @Override
            public Unit invoke(final GoodsFilterHolder.SortType p1) {
                handle(p1);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the injected callback, throwing UninitializedPropertyAccessException when injection
     * has not run yet.
     */
    public final FilterTagCallback getGeneralFilterListener() {
        FilterTagCallback listener = generalFilterListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("generalFilterListener");
        throw null;
    }

}
