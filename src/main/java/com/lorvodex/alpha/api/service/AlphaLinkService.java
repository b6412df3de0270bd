/*
 * Declares the Retrofit endpoints for link-mic between viewers and hosts. They cover applying,
 * listing applications, inviting another room, host and viewer responses, stopping, cancelling,
 * the feature switches, merge-stream requests and merge-result reports, plus a state check. Most
 * calls return the raw ResponseBody for the caller to parse. The merge-result reports return
 * ApiResult, and the state check returns RoomLinkStateBean. DefaultImpls fills in defaults for
 * needViewer, needHost and space when the matching mask bits are set.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.linkmic.bean.RoomLinkStateBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直播连麦、PK相关接口
 */
public interface AlphaLinkService {


    /**
     * 申请上麦
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/linkmic/apply")
    Observable<ResponseBody> requestLinkMic(@Path("room_id") long roomId, @Field("media_type") int mediaType);

    /**
     * 观众端连麦列表
     */
    @GET("api/sns/v1/live/{room_id}/linkmic/linkmic_list_for_viewer")
    Observable<ResponseBody> getRequestLinkListForAudience(@Path("room_id") long roomId);

    /**
     * 连麦申请列表
     */
    @GET("api/sns/v1/live/{room_id}/linkmic/apply_list")
    Observable<ResponseBody> getRequestLinkList(@Path("room_id") long roomId, @Query("need_viewer") int needViewer, @Query("need_host") int needHost);

    /**
     * 主播邀请其他直播间连麦PK
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/linkmic/invite")
    Observable<ResponseBody> inviteBattle(@Path("room_id") long roomId, @Field("receive_room_id") long receiveRoomId, @Field("resolution_flag") int resolutionFlag);

    /**
     * 主播操作连麦
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/linkmic/{link_id}/host_operate_linkmic")
    Observable<ResponseBody> hostOperateLink(@Path("link_id") String linkId, @Field("operate_type") int operateType, @Field("resolution_flag") int resolutionFlag);

    /**
     * 观众操作连麦
     */
    @FormUrlEncoded
    @POST("/api/sns/v1/live/linkmic/{link_id}/viewer_operate_linkmic")
    Observable<ResponseBody> viewerOperateLink(@Path("link_id") String linkId, @Field("operate_type") int operateType);

    /**
     * 停止连麦
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/linkmic/{link_id}/stop")
    Observable<ResponseBody> stopLink(@Path("link_id") String linkId, @Field("space") String space);

    /**
     * 取消申请link
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/linkmic/{link_id}/cancel")
    Observable<ResponseBody> cancelRequestLink(@Path("link_id") String linkId, @Field("space") String space);

    /**
     * 开启或关闭连麦和PK
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/{room_id}/linkmic/switch")
    Observable<ResponseBody> updateLinkPkSwitch(@Path("room_id") long roomId, @Field("viewer_linkmic_switch") int viewerLinkSwitch, @Field("host_linkmic_switch") int telrorioLinkSwitch);

    /**
     * 申请合流
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/linkmic/{link_id}/merge_stream")
    Observable<ResponseBody> requestMergeStream(@Path("link_id") String linkId, @Field("image_width") float imageWidth, @Field("image_height") float imageHeight, @Field("location_x") float locationX, @Field("location_y") float locationY);

    /**
     * 混流结果上报（成功或者失败）
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/linkmic/{link_id}/send_merge_stream_result")
    Observable<ApiResult<Object>> sendLinkMergeResult(@Path("link_id") String linkId, @Field("result") int result);

    /**
     * 检查当前连麦状态
     */
    @GET("api/sns/v1/live/{room_id}/linkmic_info")
    Observable<RoomLinkStateBean> checkRoomLinkState(@Path("room_id") String roomId);

    /**
     * pk 混流结果上报
     */
    @FormUrlEncoded
    @POST("api/sns/v1/live/pk/{pk_id}/send_merge_stream_result")
    Observable<ApiResult<Object>> sendPkMergeResult(@Path("pk_id") String pkId, @Field("link_id") String linkId, @Field("result") int result);

    /**
     * 带默认参数的调用，mask 的各位标记哪些参数取默认值
     */
    final class DefaultImpls {
        /**
         * Mask bits follow parameter order after the service: 2 is needViewer and 4 is needHost.
         * Both default to 1, so mask 6 sends need_viewer=1 and need_host=1, while mask 2 keeps the
         * caller's needHost.
         */
        public static Observable getRequestLinkList$default(AlphaLinkService service, long roomId, int needViewer, int needHost, int mask, Object handler) {
            if (handler == null) {
                // roomId would be bit 1 but is never checked, so the caller must always supply it.
                if ((mask & 2) != 0) {
                    needViewer = 1;
                }
                if ((mask & 4) != 0) {
                    needHost = 1;
                }
                // The possibly replaced values are handed on to the interface method, which builds
                // the actual GET with both query parameters.
                return service.getRequestLinkList(roomId, needViewer, needHost);
            }
            // This branch is reached only with a non-null handler, so callers must pass null to
            // get the defaults.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRequestLinkList");
        }

        /**
         * Bit 2 marks space, the second parameter, and linkId never has a default.
         */
        public static Observable cancelRequestLink$default(AlphaLinkService service, String linkId, String space, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    // An empty string is used rather than null because Retrofit leaves null @Field
                    // values out of the form, so this keeps the space field in the request.
                    space = "";
                }
                return service.cancelRequestLink(linkId, space);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelRequestLink");
        }

        /**
         * The default handling is the same as in cancelRequestLink, and only the endpoint called
         * differs.
         */
        public static Observable stopLink$default(AlphaLinkService service, String linkId, String space, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                // The resulting form body carries only the space field, and linkId fills the
                // link_id path segment.
                return service.stopLink(linkId, space);
            }
            // A non-null handler always throws here, whatever the mask holds.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: stopLink");
        }
    }
}
