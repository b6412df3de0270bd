/*
 * Drives the coupon widget of the goods results once its public fields are injected. onAttach
 * registers the coupon binder and sets up the list and impression tracking. It then follows two
 * streams, info updates and row clicks, each disposed with the controller. A click goes to claim,
 * which posts through the API; couponsInfo keeps the latest info for the claim's track id.
 */
package lanbevio.search.result.goods.coupon;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import app.core.platform.thread.SchedulerProvider;
import app.search.coupon.CouponAdapter;
import app.search.goods.CouponInfoV2;
import app.search.goods.ResultGoodsCouponsInfoV2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;
import search.helpers.ErrorReporter;
import widgets.toast.ToastUtils;

/**
 * The coupon widget of the goods results: lists the keyword's coupons each time they arrive, and
 * claims a coupon when its row is tapped. A claimed coupon (expired 0) shows its claimed text and
 * is not claimed again.
 */
public final class GoodsCouponController extends BaseController<GoodsCouponPresenter, GoodsCouponController, GoodsCouponLinker> {
    /**
     * Public so GoodsCouponControllerInjector can set them; onAttach reads adapter, trackHelper
     * and couponInfoUpdateObservable at once, so they must be set before it.
     */
    public XhsActivity activity;
    public Observable<ResultGoodsCouponsInfoV2> couponInfoUpdateObservable;
    public MultiTypeAdapter adapter;
    public CouponTrackHelper trackHelper;
    public Pair<String, Integer> initParam;
    private final CouponAdapter couponBinder = new CouponAdapter();
    private ResultGoodsCouponsInfoV2 couponsInfo = new ResultGoodsCouponsInfoV2();

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // Registered before any items are set, so the adapter has a binder for CouponInfoV2 rows
        // when the first update arrives.
        adapter.register(CouponInfoV2.class, couponBinder);
        getPresenter().setupList(adapter);
        trackHelper.bindImpressions(getPresenter().getCouponList(), adapter);
        ((ObservableSubscribeProxy<ResultGoodsCouponsInfoV2>) couponInfoUpdateObservable.observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))).subscribe(info -> {
                    // Runs on the main thread because of observeOn; each update replaces the whole
                    // list and redraws every row.
                    couponsInfo = info;
                    getPresenter().bindCoupons(info);
                    adapter.setItems(info.getCoupons());
                    adapter.notifyDataSetChanged();
                }, ErrorReporter::logThrowable);
        ((ObservableSubscribeProxy<Pair<CouponInfoV2, Integer>>) couponBinder.getItemClicks().as(AutoDispose.autoDisposable(this)))
                .subscribe(click -> claim(click.getFirst(), click.getSecond()), ErrorReporter::logThrowable);
    }

    private void claim(CouponInfoV2 coupon, int position) {
        if (coupon.getExpired() == 0) {
            return;
        }
        // Tracked before the request, so the tap is counted even when the claim fails.
        trackHelper.trackItemEvent(position, coupon.getId(), false);
        ((ObservableSubscribeProxy<lanbevio.search.model.ClaimCouponResult>) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class)
                .claimCoupon(initParam.getFirst(), coupon.getId(), couponsInfo.getTrackId())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))).subscribe(result -> {
                    // The coupon object itself is set to expired 0 and only its row redraws, so a
                    // later tap on it returns early.
                    coupon.setExpired(0);
                    adapter.notifyItemChanged(position);
                    trackHelper.trackCouponEvent(result.getCouponId(), initParam.getFirst());
                }, error -> {
                    // The coupon stays unchanged, so it can be claimed again; a null message shows
                    // an empty toast.
                    ErrorReporter.logThrowable(error);
                    ToastUtils.show(error.getMessage() == null ? "" : error.getMessage());
                });
    }

    @Override
    public void onDetach() {
        trackHelper.cancelImpressions();
        super.onDetach();
    }
}
