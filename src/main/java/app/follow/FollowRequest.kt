/*
 * Declares two form-encoded Retrofit POSTs keyed by target_user_id and wraps them, getting the API
 * service from XhsApi.getEdithApi on each call.
 */
package app.follow

import app.share.entities.FollowResult
import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Follows or unfollows a user for the current user, through the API server.
 */
class FollowRequest {
    /** extra is passed on to the server as where the follow came from, when given. */
    @JvmOverloads
    fun follow(userId: String, extra: String? = null): Observable<FollowResult> =
        XhsApi.getEdithApi(FollowService::class.java).follow(userId, extra)

    fun unfollow(userId: String): Observable<FollowResult> =
        XhsApi.getEdithApi(FollowService::class.java).unfollow(userId)

    /**
     * The request goes out when the returned Observable is subscribed, once per subscription.
     */
    interface FollowService {
        // Retrofit leaves a null field out of the form, so without extra no extra value is sent.
        @FormUrlEncoded
        @POST("api/sns/v1/user/follow")
        fun follow(@Field("target_user_id") userId: String, @Field("extra") extra: String?): Observable<FollowResult>

        @FormUrlEncoded
        @POST("api/sns/v1/user/unfollow")
        fun unfollow(@Field("target_user_id") userId: String): Observable<FollowResult>
    }
}
