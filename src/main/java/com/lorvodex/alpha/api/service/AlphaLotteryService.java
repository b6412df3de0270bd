/*
 * Declares the Retrofit endpoints for live-room lucky draws. They create a draw from a lucky_draw
 * string, list a room's draws, join one, read its details and winners, and read the draw
 * conditions a room supports. Four of the calls take a RequestTag that Retrofit attaches to the
 * outgoing OkHttp request. The DefaultImpls helpers create a new LiveRequestTag, or use an empty
 * space, when the matching mask bits are set.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.lottery.bean.LotteryShopConfigBean;

import lib.common.net.tag.RequestTag;

import lib.common.live.api.tag.LiveRequestTag;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Tag;

/**
 * 抽奖相关接口
 */
public interface AlphaLotteryService {

    /**
     * 创建抽奖
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/draw/create")
    Observable<ResponseBody> createLottery(@Field("lucky_draw") String lucky_draw, @Tag RequestTag tag);

    /**
     * 获取直播间抽奖列表
     */
    @GET("api/sns/v1/live/{room_id}/lucky_draws")
    Observable<ResponseBody> getLiveLottery(@Path("room_id") long roomId, @Tag RequestTag tag);

    /**
     *  参加抽奖
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/draw/{lucky_draw_id}")
    Observable<ApiResult<Object>> joinLottery(@Path("lucky_draw_id") long lucky_draw_id, @Field("space") String space, @Tag RequestTag tag);

    /**
     * 查询抽奖信息
     */
    @GET("api/sns/v1/live/draw/info/{lucky_draw_id}")
    Observable<ResponseBody> getLotteryDetail(@Path("lucky_draw_id") long lucky_draw_id, @Tag RequestTag tag);

    /**
     * 获取抽中该夺宝的用户
     */
    @GET("/api/sns/v1/live/draw/{lucky_draw_id}/lucky_boys")
    Observable<ResponseBody> getLotteryWinnerUser(@Path("lucky_draw_id") long lucky_draw_id);

    /**
     * 获取直播间支持的夺宝抽奖条件
     */
    @GET("/api/sns/v1/live/draw/{room_id}/draw_conditions")
    Observable<LotteryShopConfigBean> getLotteryShopConfig(@Path("room_id") long roomId);

    /**
     * 带默认参数的调用，mask 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * Bit 2 marks space and bit 4 marks tag, and lucky_draw_id has no default. For example,
         * mask 6 joins with an empty space and a fresh tag, and mask 4 keeps the caller's space.
         */
        public static Observable joinLottery$default(AlphaLotteryService service, long lucky_draw_id, String space, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    // An empty string, not null, keeps the space field in the form, since Retrofit
                    // drops null @Field values.
                    space = "";
                }
                if ((mask & 4) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.joinLottery(lucky_draw_id, space, tag);
            }
            // A non-null handler always ends in this exception.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinLottery");
        }

        /**
         * tag is the second parameter, so bit 2 selects the default tag, and roomId must be given.
         */
        public static Observable getLiveLottery$default(AlphaLotteryService service, long roomId, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getLiveLottery(roomId, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveLottery");
        }

        /**
         * The lucky_draw string is passed through unchanged and only the tag can be defaulted,
         * through bit 2.
         */
        public static Observable createLottery$default(AlphaLotteryService service, String lucky_draw, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.createLottery(lucky_draw, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createLottery");
        }

        /**
         * This follows the same pattern as getLiveLottery, with the draw id filling the
         * lucky_draw_id path segment instead of a room id.
         */
        public static Observable getLotteryDetail$default(AlphaLotteryService service, long lucky_draw_id, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                // With mask 0 the caller's tag, even a null one, reaches the interface method
                // unchanged.
                return service.getLotteryDetail(lucky_draw_id, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLotteryDetail");
        }
    }
}
