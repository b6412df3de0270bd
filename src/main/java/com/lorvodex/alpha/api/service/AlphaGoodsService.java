/*
 * Declares the Retrofit endpoints for a live room's goods. They list the goods added to a room,
 * read and set the goods being explained, read and replace the selected goods, look up one item by
 * contract id, and post a tracking body. Room ids are substituted into the path. Each call returns
 * an Observable of a parsed bean or the raw ResponseBody. The DefaultImpls helpers fill in default
 * arguments picked by a bit mask, then delegate to the interface method of the same name.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.TelrorioGoodsBean;
import com.lorvodex.alpha.bean.ExplainGoodsBean;
import com.lorvodex.alpha.bean.GoodsInfoBean;
import com.lorvodex.alpha.bean.SelectedGoodsBean;
import com.lorvodex.alpha.bean.SmallProgramTrack;

import lib.common.net.tag.RequestTag;

import lib.common.live.api.tag.LiveRequestTag;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;

/**
 * 直播间商品相关接口
 */
public interface AlphaGoodsService {

    /**
     * 获取主播添加的商品列表
     */
    @GET("api/sns/v3/live/{room_id}/goods/list")
    Observable<TelrorioGoodsBean> getTelrorioGoodsList(@Path("room_id") long roomId, @Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize, @Tag RequestTag tag);

    /**
     * 获取正在讲解的商品
     */
    @GET("api/sns/v2/live/{room_id}/goods/explain_info")
    Observable<ExplainGoodsBean> getExplainingGoods(@Path("room_id") long roomId);

    @FormUrlEncoded
    @POST("api/sns/v4/live/{room_id}/explain_goods")
    Observable<ResponseBody> explainGoods(@Path("room_id") long roomId, @Field("type") int type, @Field("contract_id") String contractId, @Field("operate_type") int operateType, @Field("is_save") int isSave);

    /**
     * The leading slash makes this path resolve from the host root instead of being appended to
     * the base URL's path, unlike the relative paths above.
     */
    @GET("/api/sns/v3/live/{room_id}/goods")
    Observable<SelectedGoodsBean> getSelectGoodsList(@Path("room_id") long roomId, @Query("is_host") int isHost, @Query("need_new_coupon") int needNewCoupon, @Tag RequestTag tag);

    @FormUrlEncoded
    @POST("api/sns/v4/live/{room_id}/select_goods")
    Observable<ResponseBody> updateSelectGoods(@Path("room_id") long roomId, @Field("goods") String goods, @Tag RequestTag tag);

    @GET("/api/sns/v3/live/goods_info")
    Observable<GoodsInfoBean> getGoodsInfoById(@Query("room_id") long roomId, @Query("contract_id") String contractId);

    /**
     * The track object is written as the request body by the Retrofit instance's converter, while
     * sid goes in the query string.
     */
    @POST("/api/store/distribution/trace")
    Observable<ResponseBody> uploadTrackForSmallProgram(@Query("sid") String sessionId, @Body SmallProgramTrack track);

    /**
     * 带默认参数的调用，mask 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * Each mask bit matches a parameter's position after the service: 8 is pageSize and 16 is
         * tag, and roomId, type and page have no default. For example, mask 24 sends pageSize 50
         * with a fresh tag, and mask 0 passes every value through.
         */
        public static Observable getTelrorioGoodsList$default(AlphaGoodsService service, long roomId, int type, int page, int pageSize, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    pageSize = 50;
                }
                if ((mask & 0x10) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getTelrorioGoodsList(roomId, type, page, pageSize, tag);
            }
            // A non-null handler always ends here, so the defaults apply only when handler is
            // null.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTelrorioGoodsList");
        }

        /**
         * Bit 4 defaults needNewCoupon to 0 and bit 8 supplies the tag, so mask 12 calls
         * getSelectGoodsList(roomId, isHost, 0, new tag).
         */
        public static Observable getSelectGoodsList$default(AlphaGoodsService service, long roomId, int isHost, int needNewCoupon, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    needNewCoupon = 0;
                }
                if ((mask & 8) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.getSelectGoodsList(roomId, isHost, needNewCoupon, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSelectGoodsList");
        }

        /**
         * Bit 4 marks tag, the third parameter, while roomId and goods must always be given.
         */
        public static Observable updateSelectGoods$default(AlphaGoodsService service, long roomId, String goods, RequestTag tag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    tag = new LiveRequestTag(null, null, 3, null);
                }
                return service.updateSelectGoods(roomId, goods, tag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSelectGoods");
        }
    }
}
