/*
 * Each static setter stores one reference in the matching public field of GoodsCouponController,
 * null included, and a later call overwrites it. onAttach reads the adapter, the track helper and
 * the update stream at once, while initParam is read only when a coupon is claimed.
 */
package lanbevio.search.result.goods.coupon;

import app.search.goods.ResultGoodsCouponsInfoV2;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import kotlin.Pair;

/** Field setters that TrackComponent runs on the coupon controller before it attaches. */
public final class GoodsCouponControllerInjector {
    private GoodsCouponControllerInjector() {
    }

    public static void setActivity(GoodsCouponController controller, XhsActivity activity) {
        controller.activity = activity;
    }

    public static void setCouponInfoUpdateObservable(GoodsCouponController controller, Observable<ResultGoodsCouponsInfoV2> couponInfoUpdateObservable) {
        controller.couponInfoUpdateObservable = couponInfoUpdateObservable;
    }

    public static void setAdapter(GoodsCouponController controller, MultiTypeAdapter adapter) {
        controller.adapter = adapter;
    }

    public static void setTrackHelper(GoodsCouponController controller, CouponTrackHelper trackHelper) {
        controller.trackHelper = trackHelper;
    }

    /** The keyword searched and the widget's start position. */
    public static void setInitParam(GoodsCouponController controller, Pair<String, Integer> initParam) {
        // Its first value is sent with every claim request and reported with every claimed coupon.
        controller.initParam = initParam;
    }
}
