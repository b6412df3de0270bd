/*
 * Declares the gift and red-packet endpoints as a Retrofit interface. They cover resources and
 * gift info by id, exposure-card use, a room's received-gift page, red-packet sending, listing,
 * detail and receiving, the gift panel, and preloaded resources. Red-packet and gift-panel calls
 * carry a RequestTag that OkHttp interceptors can read. The nested helpers use the same mask rule
 * as the other services: bit 1<<i, when set, replaces the i-th argument with a fixed value, and a
 * non-null handler makes them throw.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.gift.bean.GiftEntityBean;
import com.lorvodex.alpha.gift.bean.GiftResponseBean;
import com.lorvodex.alpha.gift.bean.PreResourceBean;
import com.lorvodex.alpha.gift.bean.RedPacketDescBean;
import com.lorvodex.alpha.gift.bean.RedPacketPurchaseResultBean;
import com.lorvodex.alpha.gift.bean.UserSendResponseBean;

import java.util.List;

import lib.common.live.api.tag.LiveRequestTag;
import lib.common.net.tag.RequestTag;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface AlphaGiftService {

    String GIFT_LIST = "/api/sns/v1/live/gift_panel";
    String GET_PRE_RESOURCE = "api/sns/v1/live/resources";
    String GET_RESOURCE_BY_ID = "api/sns/v1/live/{source_id}/resource_by_id";
    String GET_GIFT_INFO_BY_ID = "sns/v1/live/{source_id}/info";
    String GET_USE_EXPOSURE_CARD = "api/sns/v1/live/{room_id}/use_exposure_card";
    String GET_ROOM_RECEIVED_LIST = "api/sns/v1/live/{room_id}/received_gifts";

    String SOMEBODY_GET_SEND_POCKETS = "api/sns/v1/live/{room_id}/red_packet/send";
    String SOMEBODY_GET_RED_POCKETS = "api/sns/v1/live/{room_id}/red_packets";
    String SOMEBODY_GET_DES = "api/sns/v1/live/red_packet/{red_packet_id}";
    String SOMEBODY_CHANGE_RED_POCKETS = "api/sns/v1/live/red_packet/{red_packet_id}/receive";

    @GET(AlphaGiftService.GET_RESOURCE_BY_ID)
    Observable<PreResourceBean> getResourceById(@Path("source_id") long sourceId);

    @GET(AlphaGiftService.GET_GIFT_INFO_BY_ID)
    Observable<GiftEntityBean> getGiftInfoById(@Path("source_id") long sourceId);

    @FormUrlEncoded
    @POST(AlphaGiftService.GET_USE_EXPOSURE_CARD)
    Observable<ResponseBody> useExposureCard(@Path("room_id") long roomId, @Field("source_id") long source_id);

    /**
     * This call is paged by page and page_size query values that the caller supplies, with no
     * defaults.
     */
    @GET(AlphaGiftService.GET_ROOM_RECEIVED_LIST)
    Observable<UserSendResponseBean> getRoomGiftHisList(@Path("room_id") long roomId, @Query("page") int page, @Query("page_size") int pageSize);


    //------------------------------include red pocket begin----------------------------------------------

    @GET(AlphaGiftService.SOMEBODY_GET_DES)
    Observable<RedPacketPurchaseResultBean> getRedPacketDesc(
        @Path("red_packet_id") long red_packet_id,
        @Tag RequestTag requestLogger
    );

    /**
     * Coins, count and type are all int form fields. The tag is attached to the request and is not
     * part of the form.
     */
    @FormUrlEncoded
    @POST(AlphaGiftService.SOMEBODY_GET_SEND_POCKETS)
    Observable<ResponseBody> sendRedPocket(
        @Path("room_id") long room_id,
        @Field("coins") int coins,
        @Field("count") int count,
        @Field("type") int type,
        @Tag RequestTag requestLogger
    );

    /**
     * space is a form field. purchaseRedPacketWithDefaults sets it to an empty string, which is
     * still sent as space=.
     */
    @FormUrlEncoded
    @POST(AlphaGiftService.SOMEBODY_CHANGE_RED_POCKETS)
    Observable<RedPacketPurchaseResultBean> purchaseRedPacket(
        @Path("red_packet_id") long red_packet_id,
        @Field("space") String space,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaGiftService.SOMEBODY_GET_RED_POCKETS)
    Observable<List<RedPacketDescBean>> getRedPacketList(
        @Path("room_id") long room_id,
        @Tag RequestTag requestLogger
    );
    //------------------------------include red pocket end----------------------------------------------

    @GET(AlphaGiftService.GIFT_LIST)
    Observable<GiftResponseBean> getGiftList(
        @Query("host_id") String hostId,
        @Query("room_id") long room_id,
        @Tag RequestTag requestLogger
    );

    /**
     * room_id is a boxed Long, so passing null makes Retrofit leave room_id out of the query.
     */
    @GET(AlphaGiftService.GET_PRE_RESOURCE)
    Observable<List<PreResourceBean>> getPreResource(@Query("host_id") String hostId, @Query("room_id") Long room_id);

    // Fills in the default arguments selected by the bit mask; a non-null handler is not supported.
    final class Defaults {
        /**
         * Unlike its sibling helpers, this one keeps the typed Observable<ResponseBody> return.
         * Bit 0x10 matches requestLogger, the fifth argument; coins, count and type have no
         * defaults.
         */
        public static Observable<ResponseBody> sendRedPocketWithDefaults(AlphaGiftService service, long roomId, int coins,
                int count, int type, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 0x10) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.sendRedPocket(roomId, coins, count, type, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendRedPocket");
        }

        /**
         * Bit 2 empties space and bit 4 supplies a new tag. With mask 6, only redPacketId comes
         * from the caller.
         */
        public static Observable purchaseRedPacketWithDefaults(AlphaGiftService service, long redPacketId,
                String space, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                if ((mask & 4) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.purchaseRedPacket(redPacketId, space, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: purchaseRedPacket");
        }

        /**
         * Bit 2 matches requestLogger, the second argument. The red packet id always comes from
         * the caller.
         */
        public static Observable getRedPacketDescWithDefaults(AlphaGiftService service, long redPacketId,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getRedPacketDesc(redPacketId, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRedPacketDesc");
        }

        /**
         * Bit 4 matches requestLogger, the third argument. hostId and roomId are forwarded
         * unchanged.
         */
        public static Observable getGiftListWithDefaults(AlphaGiftService service, String hostId, long roomId,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getGiftList(hostId, roomId, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGiftList");
        }

        /**
         * Bit 2 replaces requestLogger with a new LiveRequestTag. roomId has no default.
         */
        public static Observable getRedPacketListWithDefaults(AlphaGiftService service, long roomId,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getRedPacketList(roomId, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRedPacketList");
        }
    }
}
