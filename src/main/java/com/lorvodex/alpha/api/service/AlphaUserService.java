/*
 * Declares the HTTP endpoints the live-room client calls for room moderation, viewer and admin
 * lists, user cards and profiles, follow state, sharing and recommendations. Retrofit builds each
 * call from the annotations: @Path arguments fill the {room_id} or {uid} placeholders, @Query
 * values go into the URL, and @FormUrlEncoded methods send their @Field values as a form body.
 * Each method returns an RxJava Observable, except getLiveSharedInfo, which returns a Single
 * wrapping ApiResult. The request runs only when that stream is subscribed. The nested defaults
 * class lets callers leave out trailing arguments by passing a bit mask.
 */
package com.lorvodex.alpha.api.service;

import app.account.profile.UserInfo;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.TelrorioSettingsBean;
import com.lorvodex.alpha.bean.LiveRecommendTelrorio;
import com.lorvodex.alpha.bean.LiveShareInfo;
import com.lorvodex.alpha.bean.RoomAdminListBean;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.bean.RoomUserListBean;
import com.lorvodex.alpha.bean.UserNoteBean;

import shared.core.network.annotation.TrackedApi;
import lib.common.net.tag.RequestTag;
import lib.common.live.api.tag.LiveRequestTag;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface AlphaUserService {

    /**
     * Fetches the room's host setup data as TelrorioSettingsBean. It takes only the room id, which
     * fills the path segment.
     */
    @GET("api/sns/v1/live/{room_id}/host_setup_info")
    Observable<TelrorioSettingsBean> telrorioSettingsData(@Path("room_id") long room_id);

    //禁止目标用户在直播间发言
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/block_send")
    Observable<ResponseBody> blockSend(@Path("room_id") long room_id,
                              @Field("target") String target);

    //取消禁止目标用户在直播间发言
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/cancel_block_send")
    Observable<ResponseBody> cancelBlockSend(@Path("room_id") long room_id,
                                    @Field("target") String target);

    //取消管理员
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/cancel_make_admin")
    Observable<Object> cancelAdmin(@Path("room_id") long room_id,
                          @Field("target") String target,
                          @Field("role") int role);

    //设置屏幕镜头属性
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/make_camera_direction")
    Observable<ResponseBody> setCameraDirection(@Path("room_id") long roomId,
                                       @Field("direction_type") int type);

    //设置屏蔽词
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/make_shield_word")
    Observable<ResponseBody> setShieldWord(@Path("room_id") long roomId,
                                  @Field("shield_word") String words);


    //用户举报
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/report")
    Observable<Object> report(@Path("room_id") long roomId,
                     @Field("type") String type,
                     @Field("content") String content,
                     @Field("target") String target);

    //主播通知服务器推流开始
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/push_stream")
    Observable<ResponseBody> reportPushBegin(@Path("room_id") long roomId,
                                    @Field("space")
                                            String space);

    //用户踢出
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/kickout")
    Observable<Object> kickOut(@Path("room_id") long roomId, @Field("target") String target);

    /**
     * Pages through the room's admins. page and page_size are sent as query values, and the
     * defaults class has no entry for this method, so callers always pass both.
     */
    @GET("api/sns/v1/live/{room_id}/admins")
    Observable<RoomAdminListBean> getRoomAdminList(@Path("room_id") long roomId,
                                          @Query("page") int page,
                                          @Query("page_size") int pageSize);

    @GET("api/sns/v1/live/{room_id}/viewers")
    Observable<RoomUserListBean> getRoomUserList(@Path("room_id") long roomId,
                                        @Query("page") int page,
                                        @Query("page_size") int pageSize,
                                        @Tag RequestTag requestTag);

    //用户信息卡
    @GET("api/sns/v1/live/{room_id}/user_card")
    Observable<RoomUserInfoBean> getUserCardInfo(@Path("room_id") long room_id,
                                        @Query("user_id") String user_id);

    //查询用户关联的状态
    @GET("api/sns/v1/live/fstatus")
    Observable<ResponseBody> getUserFstatus(@Query("user_id") String user_id);

    //获取用户信息
    @GET("api/sns/v3/user/info")
    Observable<UserInfo> getUserInfo(@Query("user_id") String user_id);

    //获取用户主页的笔记列表
    @GET("api/sns/v3/note/user/{uid}")
    Observable<UserNoteBean> getUserNoteList(@Path("uid") String uid,
                                    @Query("page") int page,
                                    @Query("page_size") int page_size,
                                    @Query("sub_tag_id") String subtag);

    //关注
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/follow")
    Observable<ResponseBody> follow(@Path("room_id") String roomId,
                           @Field("user_id") String userId);

    //取消关注
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/unfollow")
    Observable<ResponseBody> unFollow(@Path("room_id") String roomId,
                             @Field("user_id") String userId);

    //设置管理员
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/make_admin")
    Observable<ResponseBody> makeAdmin(@Path("room_id") long roomId,
                              @Field("target") String target,
                              @Field("role") int role);

    // 获取直播间平台分享信息
    @TrackedApi
    @GET("api/sns/v1/live/{room_id}/share")
    Single<ApiResult<LiveShareInfo>> getLiveSharedInfo(@Path("room_id") long room_id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to any path in the base URL. recommend_count is sent as a query value.
     */
    @GET("/api/sns/v1/live/{room_id}/recommend")
    Observable<LiveRecommendTelrorio> getRecommendTelrorioList(@Path("room_id") long room_id,
                                                @Query("recommend_count") int recommend_count);


    /**
     * Fills in default values for omitted arguments. Bit 1<<n of mask stands for the n-th argument
     * after the service, counting from zero, so the room or user id is bit 1 and has no default
     * here. Any non-null handler is rejected with UnsupportedOperationException.
     */
    final class AlphaUserServiceDefaults {
        /**
         * Bit 2 covers recommend_count; when omitted it becomes 3, so
         * getRecommendTelrorioList(service, id, 0, 2, null) requests 3 emcees.
         */
        public static Observable getRecommendTelrorioList(AlphaUserService alphaUserService, long roomId, int recommendCount, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    recommendCount = 3;
                }
                return alphaUserService.getRecommendTelrorioList(roomId, recommendCount);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendTelrorioList");
        }

        /**
         * Example: mask 6 with a null handler sets both bits 2 and 4. The request then asks for
         * page 1 with page size 10 and keeps the tag that was passed in.
         */
        public static Observable getRoomUserList(AlphaUserService alphaUserService, long roomId, int page, int pageSize, RequestTag requestTag, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    page = 1;
                }
                if ((mask & 4) != 0) {
                    pageSize = 10;
                }
                if ((mask & 8) != 0) {
                    // The tag is built only when bit 8 is set, so each call that uses the default
                    // gets a new LiveRequestTag instance.
                    requestTag = new LiveRequestTag(null, null, 3, null);
                }
                return alphaUserService.getRoomUserList(roomId, page, pageSize, requestTag);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRoomUserList");
        }

        /**
         * With bit 2 set, space becomes an empty string. The form field is then still sent, just
         * with no text.
         */
        public static Observable reportPushBegin(AlphaUserService alphaUserService, long roomId, String space, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                return alphaUserService.reportPushBegin(roomId, space);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportPushBegin");
        }

        /**
         * Only subTagId (bit 8) has a default here. page and pageSize are always taken from the
         * arguments, so bits 2 and 4 change nothing.
         */
        public static Observable getUserNoteList(AlphaUserService alphaUserService, String uid, int page, int pageSize, String subTagId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    subTagId = "";
                }
                return alphaUserService.getUserNoteList(uid, page, pageSize, subTagId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserNoteList");
        }
    }
}
