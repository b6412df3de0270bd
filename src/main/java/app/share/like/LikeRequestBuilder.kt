/*
 * Sends like and dislike requests for a note and hands back the server's FollowResult as an
 * Observable. Each call gets a fresh LikeService from XhsApi.getEdithApi, so there is no state
 * between calls.
 */
package app.share.like

import app.share.entities.FollowResult
import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Likes a note, or takes the like back (dislike and unlike are the same call), for the current
 * user, through the API server.
 */
class LikeRequestBuilder {
    fun like(noteId: String): Observable<FollowResult> =
        XhsApi.getEdithApi(LikeService::class.java).like(noteId)

    fun dislike(noteId: String): Observable<FollowResult> =
        XhsApi.getEdithApi(LikeService::class.java).dislike(noteId)

    fun unlike(noteId: String): Observable<FollowResult> = dislike(noteId)

    interface LikeService {
        @FormUrlEncoded
        @POST("api/sns/v1/note/like")
        fun like(@Field("oid") noteId: String): Observable<FollowResult>

        @FormUrlEncoded
        @POST("api/sns/v1/note/dislike")
        fun dislike(@Field("oid") noteId: String): Observable<FollowResult>
    }
}
