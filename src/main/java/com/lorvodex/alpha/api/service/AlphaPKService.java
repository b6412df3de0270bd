/*
 * Declares the Retrofit endpoints for PK between rooms. They invite, cancel an invite, answer one
 * as host, list available inviters, read PK info, stop, start and cancel random matching, set the
 * PK switches, and settle. Several parameter names differ from the wire fields they fill.
 * DefaultImpls supplies an empty space for settlePk and cancelInvitePk.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.linkmic.bean.PKInfo;
import com.lorvodex.alpha.linkmic.bean.PKInviteResult;
import com.lorvodex.alpha.linkmic.bean.PKInviterBean;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AlphaPKService {

    /**
     * The inviterRoomId argument is sent as receiver_user_id. linkId is a long here but a String
     * in cancelInvitePk, so callers convert between the two.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{room_id}/invite")
    Observable<PKInviteResult> invitePk(@Path("room_id") long roomId, @Field("receiver_user_id") String inviterRoomId, @Field("type") int type, @Field("resolution_flag") int resolutionFlag, @Field("is_again") int isAgainInvite, @Field("link_id") long linkId);

    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{pk_id}/cancel")
    Observable<ResponseBody> cancelInvitePk(@Path("pk_id") String pkId, @Field("link_id") String linkId, @Field("space") String space);

    /**
     * ifLink is sent as resolution_flag and ifAgain as is_again, and pkId is a long here but a
     * String in cancelInvitePk.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{pk_id}/host_operate_pk")
    Observable<ResponseBody> operateInvitePk(@Path("pk_id") long pkId, @Field("operate_type") int operationType, @Field("resolution_flag") int ifLink, @Field("is_again") int ifAgain, @Field("link_id") long linkId);

    /**
     * The response is parsed straight into a list of inviters, not wrapped in a bean.
     */
    @GET("api/sns/v1/live/pk/inviters")
    Observable<List<PKInviterBean>> getAvailableInviter(@Query("type") int pkType);

    /**
     * The argument named roomId fills the pk_id path segment.
     */
    @GET("api/sns/v1/live/pk/{pk_id}/pk_info")
    Observable<PKInfo> getRoomPkInfo(@Path("pk_id") long roomId);

    /**
     * battleGroupId fills pk_id, and active is a long form field.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{pk_id}/stop")
    Observable<ResponseBody> stopPk(@Path("pk_id") long battleGroupId, @Field("link_id") long linkId, @Field("active")long active);

    /**
     * The argument named linkId fills the room_id path segment, and ifLinkOther is sent as
     * resolution_flag.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{room_id}/random_pk")
    Observable<ApiResult<Object>> startRandomPk(@Path("room_id") long linkId, @Field("type") int pkType, @Field("resolution_flag") int ifLinkOther);

    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{room_id}/cancel_random_pk")
    Observable<ApiResult<Object>> cancelRandomPk(@Path("room_id") long roomId, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{room_id}/switch")
    Observable<ResponseBody> updatePkSwitch(@Path("room_id") long roomId, @Field("allow_gift_pk") int allowGiftPk, @Field("allow_popularity_pk") int allowPopularityPk);

    /**
     * Settling returns the resulting PKInfo rather than a raw body.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{pk_id}/settle")
    Observable<PKInfo> settlePk(@Path("pk_id") long pkId, @Field("space") String space);

    /**
     * 带默认参数的调用，mask 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * Bit 2 marks space and pkId has no default, so mask 2 settles with an empty space field.
         */
        public static Observable settlePk$default(AlphaPKService service, long pkId, String space, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                return service.settlePk(pkId, space);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: settlePk");
        }

        /**
         * space is the third parameter, so its bit is 4, and pkId and linkId must always be given.
         */
        public static Observable cancelInvitePk$default(AlphaPKService service, String pkId, String linkId, String space, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    space = "";
                }
                return service.cancelInvitePk(pkId, linkId, space);
            }
            // A non-null handler always throws, whatever the mask.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelInvitePk");
        }
    }
}
