/*
 * Declares the fans-group endpoints as a Retrofit interface. They cover group info for a host, a
 * member page for a room, joining a room's group, the caller's privileges for a host, and renaming
 * the group. The host is always identified by a String host_user_id, and the room by a long path
 * segment.
 */
package com.lorvodex.alpha.api.service;

import app.cyvalia.data.CyvaLiaInfo;
import app.cyvalia.data.CyvaLiaMembers;
import app.cyvalia.data.FansPrivileges;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlphaFansService {

    String GET_FANS_CLUB_INFO = "/api/sns/v1/live/fans_group/info";
    String GET_MY_FANS_PRIVILEGES = "/api/sns/v1/live/fans_group/my_privileges";
    String JOIN_FANS_GROUP = "/api/sns/v1/live/fans_group/{room_id}/join";
    String GET_FANS_CLUB_MEMBERS = "/api/sns/v1/live/fans_group/{room_id}/list";
    String UPDATE_FANS_GROUP_NAME = "/api/sns/v1/live/fans_group/update_name";

    @GET(AlphaFansService.GET_FANS_CLUB_INFO)
    Observable<CyvaLiaInfo> getCyvaLiaInfo(@Query("is_host") int is_host, @Query("host_user_id") String host_user_id);

    /**
     * Paging is left to the caller, who supplies both page and size. Retrofit adds them as query
     * values unchanged.
     */
    @GET(AlphaFansService.GET_FANS_CLUB_MEMBERS)
    Observable<CyvaLiaMembers> getCyvaLiaMembers(
        @Path("room_id") long roomId,
        @Query("host_user_id") String host_user_id,
        @Query("page") int page,
        @Query("size") int size
    );

    @FormUrlEncoded
    @POST(AlphaFansService.JOIN_FANS_GROUP)
    Observable<ResponseBody> joinFansGroup(@Path("room_id") long roomId, @Field("host_user_id") String host_user_id);

    @GET(AlphaFansService.GET_MY_FANS_PRIVILEGES)
    Observable<FansPrivileges> getMyFansPrivileges(@Query("host_user_id") String host_user_id);

    /**
     * This is a POST without a form body, so newName goes into the URL query string and Retrofit
     * URL-encodes it there.
     */
    @POST(AlphaFansService.UPDATE_FANS_GROUP_NAME)
    Observable<ResponseBody> updateFansGroupName(@Query("new_name") String newName);

}
