/*
 * Declares the Retrofit endpoints for a live room's rankings. They cover the weekly and hourly
 * host rankings and the total, daily and weekly goods promotion rankings. Week and month offsets
 * go in as String query values. Every call takes a RequestTag attached to the OkHttp request. The
 * hourly ranking returns the raw ResponseBody, while the others are parsed into beans.
 * DefaultImpls only ever replaces the tag, using a new LiveRequestTag when its mask bit is set.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.GoodsInfluenceRankingBean;
import com.lorvodex.alpha.bean.WeekRankingBean;

import lib.common.net.tag.RequestTag;

import lib.common.live.api.tag.LiveRequestTag;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

/**
 * 直播间排行榜相关接口
 */
public interface AlphaRankingService {

    /**
     * 直播间主播周星榜
     */
    @GET("/api/sns/v1/live/{room_id}/top_host_week")
    Observable<WeekRankingBean> getTelrorioWeekRanking(@Path("room_id") long roomId, @Query("subtract_weeks") String weeks, @Tag RequestTag tag);

    /**
     * 直播间小时榜
     */
    @GET("/api/sns/v1/live/{room_id}/top_host_hour")
    Observable<ResponseBody> getTelrorioHourRanking(@Path("room_id") long roomId, @Tag RequestTag tag);

    /**
     * 商品总推广榜
     */
    @GET("/api/sns/v1/live/{room_id}/goods_top_total")
    Observable<GoodsInfluenceRankingBean> getGoodsInfluenceTotalRanking(@Path("room_id") long roomId, @Query("subtract_months") String months, @Tag RequestTag tag);

    /**
     * 商品日推广榜
     */
    @GET("/api/sns/v1/live/{room_id}/goods_top_day")
    Observable<GoodsInfluenceRankingBean> getGoodsInfluenceDayRanking(@Path("room_id") long roomId, @Tag RequestTag tag);

    /**
     * 商品周推广榜
     */
    @GET("/api/sns/v1/live/{room_id}/goods_top_week")
    Observable<GoodsInfluenceRankingBean> getGoodsInfluenceWeekRanking(@Path("room_id") long roomId, @Query("subtract_weeks") String weeks, @Tag RequestTag tag);

    /**
     * 带默认参数的调用，mask 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * weeks is the second parameter but has no default. tag is third, so bit 4 selects it:
         * mask 4 keeps weeks and supplies a fresh tag.
         */
        public static Observable getTelrorioWeekRanking$default(AlphaRankingService service, long roomId, String weeks, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                // Because Retrofit omits null @Query values, a null weeks sends no subtract_weeks
                // parameter at all.
                if ((mask & 4) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getTelrorioWeekRanking(roomId, weeks, tag);
            }
            // This is reached only with a non-null handler.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTelrorioWeekRanking");
        }

        /**
         * With no query parameters, tag is the second parameter and bit 2 selects it.
         */
        public static Observable getTelrorioHourRanking$default(AlphaRankingService service, long roomId, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getTelrorioHourRanking(roomId, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTelrorioHourRanking");
        }

        /**
         * months fills subtract_months and cannot be defaulted, and bit 4 marks tag.
         */
        public static Observable getGoodsInfluenceTotalRanking$default(AlphaRankingService service, long roomId, String months, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getGoodsInfluenceTotalRanking(roomId, months, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoodsInfluenceTotalRanking");
        }

        /**
         * This follows the hourly pattern, with bit 2 selecting the tag and roomId always
         * required.
         */
        public static Observable getGoodsInfluenceDayRanking$default(AlphaRankingService service, long roomId, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getGoodsInfluenceDayRanking(roomId, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoodsInfluenceDayRanking");
        }

        /**
         * This mirrors getTelrorioWeekRanking: weeks is passed as given and bit 4 supplies the
         * tag.
         */
        public static Observable getGoodsInfluenceWeekRanking$default(AlphaRankingService service, long roomId, String weeks, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getGoodsInfluenceWeekRanking(roomId, weeks, tag);
            }
            // A non-null handler always ends in this exception.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoodsInfluenceWeekRanking");
        }
    }
}
