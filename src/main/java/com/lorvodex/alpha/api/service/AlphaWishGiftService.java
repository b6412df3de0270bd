/*
 * Declares the wish-gift endpoints of a live room: the entrance info, the paged detail info, the
 * currently selected wish, selecting a wish and deleting it. The entrance and detail calls return
 * the raw ResponseBody and leave parsing to the caller. The selected-wish query is converted to
 * WishGiftSelectedInfo. selectWishGift sends the host id and room id in its form body, while every
 * other method puts the room id in the path.
 */
package com.lorvodex.alpha.api.service;

import shared.core.live.wish.model.WishGiftSelectedInfo;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlphaWishGiftService {

    /**
     * 获取心愿礼物的弹框信息
     */
    @GET("api/sns/v1/live/gift/wishgift/{room_id}/current/base/wish/info")
    Observable<ResponseBody> getWishGiftEntranceInfo(@Path("room_id") long roomId);

    /**
     * 获取心愿礼物的弹框信息
     */
    @GET("api/sns/v1/live/gift/wishgift/{room_id}/current/wish/info")
    Observable<ResponseBody> getWishGiftDetailInfo(@Path("room_id") long roomId,
                                          @Query("offset") int offset,
                                          @Query("limit") int limit);


    /**
     * 获取是否当前设置了心愿
     */
    @GET("api/sns/v1/live/gift/wishgift/{room_id}/selected/info")
    Observable<WishGiftSelectedInfo> getSelectWishGift(@Path("room_id") long roomId);

    /**
     * 选择心愿
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/gift/wishgift/select")
    Observable<ResponseBody> selectWishGift(@Field("host_id") String hostId,
                                   @Field("room_id") long roomId,
                                   @Field("gift_id") long giftId,
                                   @Field("wish_count") int count);

    /**
     * 删除心愿
     */
    @DELETE("api/sns/v1/live/gift/wishgift/{room_id}/delete")
    Observable<ResponseBody> turnOffWishGift(@Path("room_id") long roomId);

    /**
     * Default filler for getWishGiftDetailInfo, using the same mask scheme as the user service.
     * Bit 2 resets offset to 0 and bit 4 sets limit to 3, so mask 6 with a null handler requests
     * offset 0 and limit 3. A non-null handler throws UnsupportedOperationException.
     */
    final class AlphaWishGiftServiceDefaults {
        public static Observable getWishGiftDetailInfo(AlphaWishGiftService alphaWishGiftService, long roomId, int offset, int limit, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    offset = 0;
                }
                if ((mask & 4) != 0) {
                    limit = 3;
                }
                return alphaWishGiftService.getWishGiftDetailInfo(roomId, offset, limit);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWishGiftDetailInfo");
        }
    }

}
