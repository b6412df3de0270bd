/*
 * Declares the live coupon endpoints as a Retrofit interface. They cover a room's sendable coupon
 * list and its coupon conditions, sending a coupon and cancelling a send, a room's newcomer
 * coupon, a send's detail, the coupons a room offers to receive, and receiving one. Each endpoint
 * is keyed by a room_id or send_id path segment, except sendCoupon, whose only input is the coupon
 * form field. Every call returns an RxJava Observable that runs its request on subscription.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.AvailableCouponInfo;
import com.lorvodex.alpha.bean.CouldCouponListResult;
import com.lorvodex.alpha.bean.CouponConfigBean;
import com.lorvodex.alpha.bean.CouponStatusInfo;
import com.lorvodex.alpha.bean.NewcomerCouponInfo;
import com.lorvodex.alpha.bean.PickCouponResult;
import com.lorvodex.alpha.bean.SendCouponResultBean;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlphaCouponService {

    String GET_COULD_SEND_COUPON_LIST = "/api/sns/v1/live/coupon/{room_id}/all_list";
    String SEND_COUPON = "/api/sns/v1/live/coupon/send";
    String CANCEL_SEND_COUPON = "/api/sns/v1/live/coupon/{send_id}/cancel_send";
    String GET_COUPON_CONFIG = "/api/sns/v1/live/coupon/{room_id}/coupon_conditions";
    String GET_NEWCOMER_COUPON_INFO = "/api/sns/v1/live/{room_id}/new_user_coupon";
    String GET_COUPON_DETAIL_INFO = "/api/sns/v1/live/coupon/{send_id}/detail";
    String GET_ROOM_CAN_ROB_COUPON = "/api/sns/v1/live/coupon/{room_id}/receive_list";
    String PICK_COUPON = "/api/sns/v1/live/coupon/{send_id}/receive";

    /**
     * is_host is an int query value, and send_id fills the path.
     */
    @GET(AlphaCouponService.GET_COUPON_DETAIL_INFO)
    Observable<CouponStatusInfo> getCouponDetailInfo(
        @Path("send_id") long send_id,
        @Query("is_host") int is_host
    );

    @GET(AlphaCouponService.GET_ROOM_CAN_ROB_COUPON)
    Observable<List<AvailableCouponInfo>> getRoomCanRobCoupon(@Path("room_id") long roomId);

    @POST(AlphaCouponService.PICK_COUPON)
    Observable<PickCouponResult> pickCoupon(@Path("send_id") long sendId);

    @GET(AlphaCouponService.GET_COUPON_CONFIG)
    Observable<CouponConfigBean> getCouponConfig(@Path("room_id") long roomId);

    @GET(AlphaCouponService.GET_NEWCOMER_COUPON_INFO)
    Observable<NewcomerCouponInfo> getNewcomerCouponInfo(@Path("room_id") long roomId);

    @GET(AlphaCouponService.GET_COULD_SEND_COUPON_LIST)
    Observable<CouldCouponListResult> getCouldSendCouponList(@Path("room_id") long roomId);

    /**
     * The whole coupon travels as one string form field, so the caller must serialise it
     * beforehand.
     */
    @FormUrlEncoded
    @POST(AlphaCouponService.SEND_COUPON)
    Observable<SendCouponResultBean> sendCoupon(@Field("coupon") String coupon);

    /**
     * This is also a body-less POST. It returns the raw ResponseBody, which the subscriber must
     * read and close.
     */
    @POST(AlphaCouponService.CANCEL_SEND_COUPON)
    Observable<ResponseBody> cancelSendCoupon(@Path("send_id") long sendId);

}
