/*
 * Issues goods requests to the goods service obtained from AlphaServiceLocator and reports each
 * outcome through a callback. Every method follows the same chain: build the service Observable,
 * run it on the io scheduler, deliver on the Android main thread, wrap it with AutoDispose and
 * subscribe a success and an error consumer. Success calls the callback with true and the result;
 * failure calls it with false and, for two-argument callbacks, null. Each returned Disposable is
 * the caller's handle for cancelling the request.
 */
package live.goods.api;

import app.alpha.services.AlphaServiceLocator;
import app.core.platform.thread.SchedulerProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.api.service.AlphaGoodsService;
import com.lorvodex.alpha.bean.TelrorioGoodsBean;
import com.lorvodex.alpha.bean.SelectedGoodsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GoodsApiImpl implements GoodsApi {

    /**
     * 获取主播商品列表
     */
    public Disposable fetchTelrorioGoods(long liveId, int page, int pageSize,
                                      Function2<? super Boolean, ? super TelrorioGoodsBean, Unit> callback) {
        Observable observable = AlphaGoodsService.DefaultImpls.getTelrorioGoodsList$default(
                AlphaServiceLocator.instance.getGoodsService(), liveId, page, pageSize, 0, null, 24, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        // ScopeProvider.UNBOUND never disposes on its own, so a request runs until it completes or
        // the caller disposes the returned Disposable, and the callback can fire after the caller
        // no longer needs it.
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Object proxy = observable.as(AutoDispose.autoDisposable(provider));
        // On failure the callback gets false with a null bean, so it must null-check its second
        // argument.
        return ((ObservableSubscribeProxy) proxy).subscribe(new TelrorioGoodsConsumer(callback), new TelrorioGoodsErrorConsumer(callback));
    }

    /**
     * 讲解商品
     */
    public Disposable explainGoods(long liveId, int explainId, String contractId, int goodsType, int explainType,
                                   Function2<? super Boolean, ? super ResponseBody, Unit> callback) {
        Observable observable = AlphaServiceLocator.instance.getGoodsService()
                .explainGoods(liveId, explainId, contractId, goodsType, explainType)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Object proxy = observable.as(AutoDispose.autoDisposable(provider));
        return ((ObservableSubscribeProxy) proxy).subscribe(new ExplainGoodsConsumer(callback), new ExplainGoodsErrorConsumer(callback));
    }

    /**
     * 更新商品
     */
    public Disposable postGoodsBeanList(long liveId, String postGoodsBeanListJson,
                                        Function1<? super Boolean, Unit> callback) {
        Observable observable = AlphaGoodsService.DefaultImpls.updateSelectGoods$default(
                AlphaServiceLocator.instance.getGoodsService(), liveId, postGoodsBeanListJson, null, 4, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Object proxy = observable.as(AutoDispose.autoDisposable(provider));
        // PostGoodsConsumer reports true even when the server rejects the update, showing the
        // server message as a toast instead; false only means the request itself failed.
        return ((ObservableSubscribeProxy) proxy).subscribe(new PostGoodsConsumer(callback), new PostGoodsErrorConsumer(callback));
    }

    /**
     * 获取选择商品列表
     */
    public Disposable fetchSelectedGoods(long liveId,
                                         Function2<? super Boolean, ? super SelectedGoodsBean, Unit> callback) {
        Observable observable = AlphaGoodsService.DefaultImpls.getSelectGoodsList$default(
                AlphaServiceLocator.instance.getGoodsService(), liveId, 1, 0, null, 12, null)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread());
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Object proxy = observable.as(AutoDispose.autoDisposable(provider));
        // Same pattern as above with a SelectedGoodsBean; on failure the bean argument is null.
        return ((ObservableSubscribeProxy) proxy).subscribe(new SelectedGoodsConsumer(callback), new SelectedGoodsErrorConsumer(callback));
    }
}
