/*
 * Declares the account HTTP endpoints as a Retrofit interface, each call returning an RxJava
 * Observable of the parsed response. POST methods marked FormUrlEncoded send their map as form
 * fields, while GET methods put their map into the query string, so callers build one map per
 * request and subscribe to start it. The login variants all yield UserInfo and differ only in path
 * and in the fields the caller supplies.
 */
package com.lorvodex.account.net;

import app.account.profile.UserInfo;
import com.lorvodex.skynet.annotations.Priority;

import java.util.Map;

import app.account.profile.AccountBindInfo;
import app.account.profile.ForwardConfig;
import app.account.profile.PasswordCheckResult;
import app.account.profile.SessionInfo;
import app.account.profile.SimpleResult;
import app.account.profile.SocialInfo;

import app.core.net.annotations.Cached;
import app.core.net.annotations.Prioritized;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountService {
    /**
     * Form POST that also carries Cached and the HIGH Prioritized priority, the same priority
     * marker that activate uses.
     */
    @Cached
    @Prioritized(priority = Priority.HIGH)
    @FormUrlEncoded
    @POST("api/sns/v1/tag/ads_engage")
    Observable<ForwardConfig> fetchEngagePage(@FieldMap Map<String, String> map);

    @GET("api/sns/v2/user/account_info")
    Observable<AccountBindInfo> getBindInfo();

    /**
     * Declared to emit a String instead of a model type; the map becomes query parameters.
     */
    @Cached
    @GET("api/sns/v1/user/me/authority")
    Observable<String> getMyAuthority(@QueryMap Map<String, String> map);

    @GET("api/sns/v1/user/social_info")
    Observable<SocialInfo> getSocialInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v3/user/login")
    Observable<UserInfo> login(@FieldMap Map<String, String> map);

    @GET("api/sns/v1/user/logout")
    Observable<SimpleResult> logout();

    @FormUrlEncoded
    @POST("api/sns/v4/user/register")
    Observable<UserInfo> register(@FieldMap Map<String, String> map);

    /**
     * Sends only the type query parameter and emits an untyped Object, so callers get no model
     * shape from this declaration.
     */
    @GET("api/sns/v1/user/account_info/unbind")
    Observable<Object> unBind(@Query("type") String type);

    @FormUrlEncoded
    @POST("api/sns/v1/system_service/update_device")
    Observable<String> updateDevice(@FieldMap Map<String, String> map);

    @GET("api/sns/v3/user/me")
    Observable<UserInfo> getMyInfo(@QueryMap Map<String, String> map);

    /**
     * The loginBy methods below share UserInfo as their result; each posts to its own path, with
     * loginByCTCC and loginBySocial on v5 paths and the rest on v4.
     */
    @FormUrlEncoded
    @POST("api/sns/v4/user/login/password")
    Observable<UserInfo> loginByPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v4/user/login/code")
    Observable<UserInfo> loginByPhoneCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v4/user/login/cucc")
    Observable<UserInfo> loginByCUCC(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v4/user/login/cmcc")
    Observable<UserInfo> loginByCMCC(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v5/user/login/ctcc")
    Observable<UserInfo> loginByCTCC(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v5/user/login/social")
    Observable<UserInfo> loginBySocial(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sns/v1/account_recovery/login")
    Observable<UserInfo> loginWithToken(@FieldMap Map<String, String> map);

    /**
     * Sends its map as query parameters and emits a PasswordCheckResult.
     */
    @GET("api/sns/v1/system_service/check_code")
    Observable<PasswordCheckResult> checkSmsCode(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @Prioritized(priority = Priority.HIGH)
    @POST("api/sns/v1/user/activate")
    Observable<SessionInfo> activate(@FieldMap Map<String, String> map);
}
