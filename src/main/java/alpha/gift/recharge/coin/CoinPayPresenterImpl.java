/*
 * Refreshes the user's coin balance after a payment and shows it on the coin payment view.
 * checkPayment shows a progress indicator. It then either polls the pay state of a transaction and
 * fetches the balance once that state reports completion, or it fetches the balance straight away.
 * Both paths run the network call on a background scheduler, observe on the Android main thread
 * and are bound to this presenter's lifecycle through AutoDispose. Every callback re-reads the
 * view and skips it when null, because the view may be detached by the time a response arrives.
 */
package alpha.gift.recharge.coin;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.lorvodex.alpha.gift.bean.CoinBean;
import com.lorvodex.alpha.gift.bean.PayStateBean;

import java.util.concurrent.TimeUnit;

import app.alpha.services.AlphaServiceLocator;
import app.presenter.PresenterLifecycle;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CoinPayPresenterImpl extends PresenterLifecycle<CoinPayView> implements CoinPayPresenter {

    /**
     * transactionId must not be null. paid chooses between polling the pay state and a single
     * balance refresh, and every success and error callback hides the progress indicator again.
     */
    public void checkPayment(String transactionId, boolean paid) {
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        CoinPayView view = (CoinPayView) getView();
        if (view != null) {
            view.setProgressShown(true);
        }

        // retry the pay state request up to 5 times
        if (paid) {
            // Counter shared with RetryDelay, which decrements it on each failed request. A fresh
            // one is made per call, so each check gets its own budget. Starting at 5, the request
            // runs at most six times: the first try plus five retries.
            final Ref.IntRef retries = new Ref.IntRef();
            retries.element = 5;
            // Only errors that reach retryWhen are retried, which means failures of the pay state
            // request itself. The state check in flatMap comes after it, so a response with
            // another state ends the chain without a retry.
            Single<CoinBean> result =
                    getPayState2(transactionId).delay(1L, TimeUnit.SECONDS) // wait a second before checking
                            .retryWhen(new RetryDelay(retries)).flatMap((Function) new Function() {
                        @Override
                        public final Object apply(Object value) {
                            PayStateBean it = (PayStateBean) value;
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // Type 1 with status 2 is the only pair that leads to the balance
                            // fetch. Any other combination becomes an error that goes to the error
                            // consumer below.
                            if (it.getTransaction_type() == 1 && it.getStatus() == 2) {
                                return fetchCoin(CoinPayPresenterImpl.this);
                            } else {
                                Single error = Single.error((Throwable) (new IllegalArgumentException("")));
                                Intrinsics.checkExpressionValueIsNotNull(error, "Single.error(IllegalArgumentException(\"\"))");
                                return error;
                            }
                        }
                    });
            Intrinsics.checkExpressionValueIsNotNull(result, "payState(transactionId)\n\u2026  }\n                    }");
            // Ties the subscription to this presenter's lifecycle, so it is disposed together with
            // the presenter.
            Object autoDisposed = result.as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((SingleSubscribeProxy) autoDisposed)
                    .subscribe(new Consumer<CoinBean>() {
                        @Override
                        public final void accept(final CoinBean bean) {
                            CoinPayView cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                cview.setProgressShown(false);
                            }
                            cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                // The balance shown comes from the freshly fetched CoinBean, not
                                // from the pay state response.
                                cview.showBalance(bean.getBalance());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(final Throwable error) {
                            // On any failure, including used-up retries or a state that does not
                            // match, only the progress indicator is cleared and no error is shown.
                            CoinPayView cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                cview.setProgressShown(false);
                            }
                        }
                    });
        } else {
            //just refresh once
            Object autoDisposed = getCoinBalance().as(AutoDispose.autoDisposable(this));
            Intrinsics.checkExpressionValueIsNotNull(autoDisposed, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((SingleSubscribeProxy) autoDisposed)
                    .subscribe(new Consumer<CoinBean>() {
                        @Override
                        public final void accept(final CoinBean bean) {
                            CoinPayView cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                cview.setProgressShown(false);
                            }
                            cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                cview.showBalance(bean.getBalance());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(final Throwable error) {
                            CoinPayView cview = CoinPayPresenterImpl.viewOf(CoinPayPresenterImpl.this);
                            if (cview != null) {
                                cview.setProgressShown(false);
                            }
                        }
                    });
        }
    }

    /**
     * Static helper that lets the anonymous flatMap function reach getCoinBalance on the given
     * presenter.
     */
    public static final Single fetchCoin(CoinPayPresenterImpl cp) {
        return cp.getCoinBalance();
    }

    // Gives the anonymous callbacks access to the view.
    public static final CoinPayView viewOf(CoinPayPresenterImpl cp) {
        return cp.getView();
    }


    /**
     * Fetches the current coin balance once from the amount service. The request runs on the
     * background scheduler and its result arrives on the main thread.
     */
    public final Single<CoinBean> getCoinBalance() {
        Single single = AlphaServiceLocator.instance.getAmountService().getMyCoin().subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        return single;
    }

    /**
     * Fetches the payment state of one transaction, with the same threading as getCoinBalance.
     * Each resubscription from retryWhen sends a new request.
     */
    public final Single<PayStateBean> getPayState2(String transactionId) {
        Single single = AlphaServiceLocator.instance.getAmountService().getPayState(transactionId).subscribeOn(SchedulerProvider.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "AlphaApiManager\n        \u2026dSchedulers.mainThread())");
        return single;
    }

}
