/*
 * Declares the live-room endpoints as a Retrofit interface. They cover recovery info, room auth,
 * the IM user sign, joining by room or host id, starting and stopping a room, several feeds,
 * filters, beauty items, stop and before-stop info, notices, coupon-hit reports and the OBS code.
 * Each method maps to one HTTP call: @Path arguments fill the braces, @Query arguments form the
 * query string and @Field arguments form a URL-encoded body. The nested helpers take a bit mask in
 * which bit 1<<i, when set, replaces the i-th argument of the forwarded call with a fixed value,
 * and they throw if the handler is not null.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.bean.AgoraTokenBean;
import com.lorvodex.alpha.bean.AlphaConfigSign;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.AudienceConfig;
import com.lorvodex.alpha.bean.BeforeLiveInfoBean;
import com.lorvodex.alpha.bean.TelrorioBeforeStopBean;
import com.lorvodex.alpha.bean.GiftGuideConfigEntity;
import com.lorvodex.alpha.bean.LiveEventBean;
import com.lorvodex.alpha.bean.LivePrepareBean;
import com.lorvodex.alpha.bean.LiveRoomAuth;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.LiveSlideFeedBean;
import com.lorvodex.alpha.bean.ObsConfigBean;
import com.lorvodex.alpha.bean.RecoverLiveBean;
import com.lorvodex.alpha.bean.RightEntranceBean;
import com.lorvodex.alpha.bean.StopInfoBean;
import com.lorvodex.alpha.bean.UserVerifyStatus;
import com.lorvodex.alpha.telrorio.filter.FiltersEntity;
import com.lorvodex.alpha.square.cardbean.ApiCardBean;
import com.lorvodex.lanbevio.entities.LiveCardBean;
import com.lorvodex.alpha.square.cardbean.SquareCardParser;

import java.util.List;

import lib.common.live.api.tag.LiveRequestTag;
import lib.common.live.beauty.model.BeautyEditItem;
import lib.common.net.annotation.RequestMarker;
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

public interface AlphaConfigService {

    /**
     * A path that starts with a slash resolves against the root of Retrofit's base URL. A path
     * without one resolves against the base URL's own path. If the base URL carries a path, the
     * two forms used in this interface can therefore reach different prefixes.
     */
    String LIVE_ROOM_EVENT = "api/sns/v1/live/{room_id}/activity";
    String LIVE_RECOVER = "api/sns/v1/live/recovery_info";
    String LIVE_MAKE_NOTICE = "api/sns/v1/live/{room_id}/make_notice";
    String LIVE_MAKE_ENCRYPT = "api/sns/v1/live/{room_id}/make_hide_viewers";
    String LIVE_ROOM_AUTH = "/api/sns/v3/live/room_auth";
    String GET_IM_CONFIG = "api/sns/v1/system_service/im_user_sign";
    String JOIN_ROOM = "api/sns/v1/live/{room_id}/join";
    String JOIN_HOST = "api/sns/v1/live/host/{host_id}/join";
    String START_LIVE_ROOM = "api/sns/v1/live/{room_id}/start";
    String GET_FILTER_LIST = "api/sns/v1/live/filters";
    String AGORA_TOKEN = "api/sns/v1/live/{room_id}/agora";
    String GET_USER_VERIFY_STATUS = "api/sns/v1/live/real_name_verify_check";
    String GET_LIVE_ROOM_CONFIG = "api/sns/v1/live/config";
    String END_LIVE_ROOM = "api/sns/v1/live/{room_id}/stop";
    String PRE_LIVE = "api/sns/v1/live/pre";
    String GET_RIGHT_ENTRANCE = "api/sns/v1/live/{room_id}/entrance";
    String GET_BEFORE_LIVE = "api/sns/v1/live/before_live";
    String GET_IMAGE_LIST = "api/sns/v1/note/beautys";
    String POLY_LIVE_SQUARE_LIST = "api/sns/v1/live/feed/tag_feeds";

    String LIVE_SQUARE = "api/sns/v1/live/feed";
    String GET_STOP_INFO = "api/sns/v1/live/{room_id}/stop_info";
    String LIVE_HIT_COUPON_FINISH = "api/sns/v1/live/{room_id}/hit_coupon/done";

    String LIVE_ROOM = "api/sns/v1/live/rooms";
    String GET_SEND_GIFT_GUIDE = "/api/sns/v1/gift/guide";
    String LIVE_SLIDE_FEED = "/api/sns/v1/live/feed/waterfall";
    String GET_TELRORIO_BEFORE_STOP = "/api/sns/v1/live/{room_id}/before_stop";
    String LIVE_ROOM_OBS = "/api/sns/v1/live/{room_id}/obs_code";

    @GET(AlphaConfigService.LIVE_RECOVER)
    Observable<RecoverLiveBean> checkRecoverLive();

    @FormUrlEncoded
    @POST(AlphaConfigService.LIVE_MAKE_ENCRYPT)
    Observable<ApiResult<Object>> makeRoomEncrypt(@Path("room_id") long roomId, @Field("hide_viewers") int hideViewers);

    @GET(AlphaConfigService.LIVE_ROOM_AUTH)
    Observable<LiveRoomAuth> getLiveRoomAuth(@Query("user_id") String userId);

    @GET(AlphaConfigService.GET_IM_CONFIG)
    Observable<AlphaConfigSign> getImConfig(
        @Tag RequestTag requestLogger
    );

    /**
     * This returns the raw ResponseBody with no conversion, so the subscriber must parse the body
     * itself and close it.
     */
    @FormUrlEncoded
    @POST(AlphaConfigService.JOIN_ROOM)
    Observable<ResponseBody> joinRoomByRoomId(
        @Path("room_id") long roomId,
        @Field("space") String space,
        @Field("page_source") String pageSource,
        @Tag RequestTag requestLogger
    );

    /**
     * Works like joinRoomByRoomId, except that the host id is a String path segment, so Retrofit
     * URL-encodes any reserved characters in it.
     */
    @FormUrlEncoded
    @POST(AlphaConfigService.JOIN_HOST)
    Observable<ResponseBody> joinRoomByUserId(
        @Path("host_id") String hostId,
        @Field("space") String space,
        @Field("page_source") String pageSource,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaConfigService.LIVE_SQUARE)
    Observable<ApiCardBean> getLiveSquare(
        @Query("cursor_score") float cursorScore,
        @Query("source") int source,
        @Query("excludes") String excludes,
        @Query("exclude_tag") String excludeTag,
        @Tag RequestTag requestLogger
    );

    /**
     * The parameter imgUrl goes out as the form field cover. Renaming the Java parameter does not
     * change the request.
     */
    @FormUrlEncoded
    @POST(AlphaConfigService.START_LIVE_ROOM)
    Observable<Object> startLiveRoom(
        @Path("room_id") long roomId,
        @Field("name") String name,
        @Field("cover") String imgUrl,
        @Field("notice") String notice,
        @Field("is_distribute") int isDistribute,
        @Field("push_type") int pushType,
        @Field("obs") int obs,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaConfigService.GET_FILTER_LIST)
    Observable<FiltersEntity> getFilterList();

    @GET(AlphaConfigService.GET_IMAGE_LIST)
    Observable<List<BeautyEditItem>> getBeautyEditList(@Query("entrance_type") String from);

    @GET(AlphaConfigService.AGORA_TOKEN)
    Observable<AgoraTokenBean> getAgoraToken(@Path("room_id") long roomId);

    @GET(AlphaConfigService.GET_USER_VERIFY_STATUS)
    Observable<UserVerifyStatus> getUserVerifyStatus();

    @GET(AlphaConfigService.GET_LIVE_ROOM_CONFIG)
    Observable<AudienceConfig> getRoomConfig();

    @FormUrlEncoded
    @POST(AlphaConfigService.END_LIVE_ROOM)
    Observable<LiveRoomBean> endLiveRoom(@Path("room_id") long roomId, @Field("space") String space);

    /**
     * The parameter mask_token is sent as the form field space. preLiveWithDefaults fills it with
     * an empty string when bit 1 is set.
     */
    @RequestMarker
    @FormUrlEncoded
    @POST(AlphaConfigService.PRE_LIVE)
    Observable<ApiResult<LivePrepareBean>> preLive(@Field("space") String mask_token, @Tag RequestTag requestLogger);

    /**
     * The recommend count is sent as recommend_count. getBeforeLiveRoomEventWithDefaults supplies
     * 3 when asked to.
     */
    @GET(AlphaConfigService.GET_BEFORE_LIVE)
    Observable<BeforeLiveInfoBean> getBeforeLiveRoomEvent(@Query("recommend_count") int num_recommend_blocks, @Query("user_id") String user_id);

    @GET(AlphaConfigService.GET_RIGHT_ENTRANCE)
    Observable<RightEntranceBean> getRightEntrance(@Path("room_id") long roomId);

    /**
     * Retrofit ignores the order of method annotations. The room id goes into the path, and time
     * goes into the form body.
     */
    @POST(AlphaConfigService.LIVE_HIT_COUPON_FINISH)
    @FormUrlEncoded
    Observable<Object> reportHitCouponFinish(
        @Path("room_id") long roomId,
        @Field("time") int time
    );

    @GET(AlphaConfigService.GET_TELRORIO_BEFORE_STOP)
    Observable<TelrorioBeforeStopBean> getTelrorioBeforeStop(@Path("room_id") long roomId);

    /**
     * recommendCount travels as a query parameter, while the room id stays in the path.
     * getStopInfoWithDefaults can supply 3 for the count.
     */
    @GET(AlphaConfigService.GET_STOP_INFO)
    Observable<StopInfoBean> getStopInfo(
        @Path("room_id") long roomId,
        @Query("recommend_count") int recommendCount
    );

    @GET(AlphaConfigService.LIVE_ROOM_EVENT)
    Observable<List<LiveEventBean>> getLiveRoomEvent(
        @Path("room_id") long roomId,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaConfigService.LIVE_ROOM)
    Observable<List<LiveRoomBean>> getLiveRoomList();

    @GET(AlphaConfigService.GET_SEND_GIFT_GUIDE)
    Observable<GiftGuideConfigEntity> getSendGiftGuide();

    @FormUrlEncoded
    @POST(AlphaConfigService.LIVE_MAKE_NOTICE)
    Observable<Object> updateNotice(@Path("room_id") long roomId, @Field("notice") String notice);

    /**
     * The parameter from is sent as page_source. A null tagSource or from drops that query
     * parameter.
     */
    @GET(AlphaConfigService.POLY_LIVE_SQUARE_LIST)
    Observable<List<LiveCardBean>> getPolyLiveSquare(
        @Query("page") int page,
        @Query("tag_source") String tag_source,
        @Query("page_source") String from,
        @Tag RequestTag requestLogger
    );

    /**
     * Unlike most room endpoints here, roomId is a query parameter and not a path segment. pos
     * also goes into the query.
     */
    @GET(AlphaConfigService.LIVE_SLIDE_FEED)
    Observable<LiveSlideFeedBean> getLiveSlideFeed(
        @Query("room_id") long roomId,
        @Query("page_source") String pageSource,
        @Query("pos") int pos,
        @Query("tag_source") String tagSource,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaConfigService.LIVE_ROOM_OBS)
    Observable<ObsConfigBean> getObsCode(@Path("room_id") long roomId);

    // Fills in the default arguments selected by the bit mask; a non-null handler is not supported.
    final class Defaults {
        /**
         * The bits read are 4 for excludes, 8 for excludeTag and 0x10 for requestLogger; bits 1
         * and 2 are ignored. With mask 0x1C and cursorScore 0.5, excludes is computed from 0.5,
         * exclude_tag is omitted and a new tag is attached.
         */
        public static Observable getLiveSquareWithDefaults(AlphaConfigService service, float cursorScore, int source,
                String excludes, String excludeTag, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    // The default excludes is derived from cursorScore, which no bit in this
                    // method changes. So it always uses the score the caller passed.
                    excludes = SquareCardParser.INSTANCE.getExcludesString(cursorScore);
                }
                if ((mask & 8) != 0) {
                    // The value is null rather than empty, so Retrofit drops exclude_tag from the
                    // URL instead of sending it with an empty value.
                    excludeTag = null;
                }
                if ((mask & 0x10) != 0) {
                    // Each defaulted call builds its own LiveRequestTag; no instance is shared
                    // between requests.
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getLiveSquare(cursorScore, source, excludes, excludeTag, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveSquare");
        }

        /**
         * Bit 1 sets recommendCount to 3. userId has no default and is forwarded as given.
         */
        public static Observable getBeforeLiveRoomEventWithDefaults(AlphaConfigService service, int recommendCount,
                String userId, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    recommendCount = 3;
                }
                return service.getBeforeLiveRoomEvent(recommendCount, userId);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBeforeLiveRoomEvent");
        }

        public static Observable getPolyLiveSquareWithDefaults(AlphaConfigService service, int page, String tagSource,
                String from, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getPolyLiveSquare(page, tagSource, from, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPolyLiveSquare");
        }

        /**
         * Bit 2 sets recommendCount to 3. For example, mask 2 with roomId 42 and a count of 10
         * requests stop_info for room 42 with recommend_count=3.
         */
        public static Observable getStopInfoWithDefaults(AlphaConfigService service, long roomId, int recommendCount,
                int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    recommendCount = 3;
                }
                return service.getStopInfo(roomId, recommendCount);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStopInfo");
        }

        public static Observable endLiveRoomWithDefaults(AlphaConfigService service, long roomId, String space,
                int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                return service.endLiveRoom(roomId, space);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: endLiveRoom");
        }

        /**
         * Only bit 0x10, the fifth argument requestLogger, has a default. roomId, pageSource, pos
         * and tagSource are always passed through unchanged.
         */
        public static Observable getLiveSlideFeedWithDefaults(AlphaConfigService service, long roomId,
                String pageSource, int pos, String tagSource, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 0x10) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getLiveSlideFeed(roomId, pageSource, pos, tagSource, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveSlideFeed");
        }

        /**
         * Defaults exist for notice (8), pushType (0x20), obs (0x40) and requestLogger (0x80), but
         * not for roomId, name, imgUrl or isDistribute. With mask 0x28 and pushType 2, notice is
         * sent empty and push_type=0, while obs keeps the caller's value.
         */
        public static Observable startLiveRoomWithDefaults(AlphaConfigService service, long roomId, String name,
                String imgUrl, String notice, int isDistribute, int pushType, int obs, RequestTag requestLogger,
                int mask, Object handler) {
            if (handler == null) {
                if ((mask & 8) != 0) {
                    notice = "";
                }
                if ((mask & 0x20) != 0) {
                    pushType = 0;
                }
                if ((mask & 0x40) != 0) {
                    obs = 0;
                }
                if ((mask & 0x80) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.startLiveRoom(roomId, name, imgUrl, notice, isDistribute, pushType, obs, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLiveRoom");
        }

        /**
         * Bits 2 and 4 turn space and pageSource into empty strings, and bit 8 supplies a new tag.
         * With mask 0, all four arguments pass through untouched.
         */
        public static Observable joinRoomByRoomIdWithDefaults(AlphaConfigService service, long roomId, String space,
                String pageSource, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                if ((mask & 4) != 0) {
                    pageSource = "";
                }
                if ((mask & 8) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.joinRoomByRoomId(roomId, space, pageSource, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinRoomByRoomId");
        }

        /**
         * Bit 2 matches requestLogger, the second argument. roomId is never replaced.
         */
        public static Observable getLiveRoomEventWithDefaults(AlphaConfigService service, long roomId,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getLiveRoomEvent(roomId, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveRoomEvent");
        }

        /**
         * Follows joinRoomByRoomIdWithDefaults bit for bit, with a String hostId in place of the
         * numeric room id.
         */
        public static Observable joinRoomByUserIdWithDefaults(AlphaConfigService service, String hostId,
                String space, String pageSource, RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    space = "";
                }
                if ((mask & 4) != 0) {
                    pageSource = "";
                }
                if ((mask & 8) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.joinRoomByUserId(hostId, space, pageSource, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinRoomByUserId");
        }

        /**
         * Here space is the first argument, so its bit is 1 and requestLogger's bit is 2. The join
         * helpers use bit 2 for space.
         */
        public static Observable preLiveWithDefaults(AlphaConfigService service, String space,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    space = "";
                }
                if ((mask & 2) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.preLive(space, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: preLive");
        }

        /**
         * The only argument maps to bit 1. Setting any other bit has no effect.
         */
        public static Observable getImConfigWithDefaults(AlphaConfigService service, RequestTag requestLogger,
                int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getImConfig(requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getImConfig");
        }
    }
}
