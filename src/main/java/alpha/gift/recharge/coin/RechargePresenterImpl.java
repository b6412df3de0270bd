/*
 * Loads the goods that can be bought and the coin balance for the recharge screen, and creates
 * orders for a chosen good. Each public method builds an RxJava stream from the amount service,
 * runs it on the background scheduler, delivers on the Android main thread and binds it to the
 * presenter lifecycle with AutoDispose. Results and failures go to the RechargeView, whose
 * presence is checked before every call because it may have been detached. loadGoodsAndCoin joins
 * the goods request and the balance request with CoinGoodsZipper, so the screen gets both in one
 * callback.
 */
package alpha.gift.recharge.coin;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.api.service.AlphaAmountService;
import com.lorvodex.alpha.gift.bean.CoinBean;
import com.lorvodex.alpha.gift.recharge.AmountGoodsBean;
import com.lorvodex.alpha.gift.recharge.OrderBean;

import java.util.List;

import app.alpha.services.AlphaServiceLocator;
import app.presenter.PresenterLifecycle;
import app.core.arch.mvp.ActionCallback;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RechargePresenterImpl extends PresenterLifecycle<RechargeView> implements GoodsRechargePresenter {

    // Gives the anonymous callbacks access to the view.
    public static final RechargeView viewOf(RechargePresenterImpl presenter) {
        return presenter.getView();
    }

    /**
     * Does not turn progress on itself, but hides it on both success and failure.
     */
    public void loadGoodsAndCoin() {

        // zip waits for one emission from each source and pairs them in order. If either request
        // fails, the zip fails and neither result is shown. For example, goods that arrive while
        // the balance request errors still end in the error consumer.
        Observable<Pair<List<AmountGoodsBean>, CoinBean>> observable =
                Observable.zip(this.getCoinAmountList2(), this.getCoinObservable(), CoinGoodsZipper.INSTANCE)
                        .subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.zip(getCoinAm\u2026dSchedulers.mainThread())");

        Object autoDisposed = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDisposed).subscribe(new Consumer<Pair<List<AmountGoodsBean>, CoinBean>>() {
            @Override
            public final void accept(Pair<List<AmountGoodsBean>, CoinBean> pair) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    // The first element of the pair is the goods list and the second is the coin
                    // bean, matching the order of the zip sources.
                    view.showGoods((List) pair.getFirst());
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showCoin((CoinBean) pair.getSecond());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // One failure is reported as both a goods error and a coin error, because the
                // zipped stream does not say which request failed.
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showGoodsError();
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showCoinError();
                }

                error.printStackTrace();
            }
        });
    }

    /**
     * Loads only the goods list, with progress shown until a result or an error arrives.
     */
    public void loadAmountGoods() {
        RechargeView view = (RechargeView) this.getView();
        if (view != null) {
            view.setProgressShown(true);
        }

        Observable<List<AmountGoodsBean>> observable = this.getCoinAmountList2().subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "getCoinAmountList()\n    \u2026dSchedulers.mainThread())");
        Object autoDisposed = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDisposed).subscribe(new Consumer<List<AmountGoodsBean>>() {
            @Override
            public final void accept(final List<AmountGoodsBean> list) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showGoods(list);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showGoodsError();
                }

                error.printStackTrace();
            }
        });
    }

    /**
     * Requests an order for goodsId. Progress stays visible until the order or an error is
     * delivered.
     */
    public void createOrder(long goodsId) {
        RechargeView view = (RechargeView) this.getView();
        if (view != null) {
            view.setProgressShown(true);
        }

        Observable observable =
                AlphaAmountService.Defaults.getOrderIdWithDefaults(AlphaServiceLocator.instance.getAmountService(), goodsId, null, 2, null).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        Object autoDisposed = observable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) autoDisposed).subscribe(new Consumer<OrderBean>() {
            @Override
            public final void accept(final OrderBean order) {
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    // The OrderBean goes to the view as received, and this presenter keeps no
                    // order state.
                    view.showOrder(order);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // On failure the progress indicator is cleared first, then an order error is shown
                // and the stack trace is printed.
                RechargeView view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.setProgressShown(false);
                }

                view = RechargePresenterImpl.viewOf(RechargePresenterImpl.this);
                if (view != null) {
                    view.showOrderError();
                }

                error.printStackTrace();
            }
        });
    }

    @Override
    public <T> void handleAction(ActionCallback<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
    }

    /**
     * Coin balance request turned into an Observable so that it can be zipped with the goods list.
     * The Single's one value becomes one emission.
     */
    public final Observable<CoinBean> getCoinObservable() {
        Observable observable = AlphaServiceLocator.instance.getAmountService().getMyCoin().subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread()).toObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.amountSe\u2026nThread()).toObservable()");
        return observable;
    }

    /**
     * Goods list request built through the service's defaults helper, with the same threading as
     * the balance request. Both loadGoodsAndCoin and loadAmountGoods use it.
     */
    public final Observable<List<AmountGoodsBean>> getCoinAmountList2() {
        Observable observable = AlphaAmountService.Defaults.getAmountListWithDefaults(AlphaServiceLocator.instance.getAmountService(), 0, 1, null).
                subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "AlphaApiManager.amountSe\u2026dSchedulers.mainThread())");
        return observable;
    }

}
