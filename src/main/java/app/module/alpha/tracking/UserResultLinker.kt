/*
 * Both calls go through one path: it drops requests without a user id, tracks the action, then
 * runs the API call on the io scheduler and only logs the outcome.
 */
package app.module.alpha.tracking

import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.live.track.LiveTrack
import app.core.platform.thread.SchedulerProvider
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * Follows or unfollows the host of a room the slide list shows (its follow button), through the
 * live API, and reports it. The answer only goes to the log: the button shows the new state at once.
 */
object UserResultLinker {
    fun follow(roomId: Long, userId: String?) =
        send(roomId, userId, true, AlphaServiceLocator.INSTANCE.userService::follow)

    fun unfollow(roomId: Long, userId: String?) =
        send(roomId, userId, false, AlphaServiceLocator.INSTANCE.userService::unFollow)

    private fun send(roomId: Long, userId: String?, follow: Boolean, request: (String, String) -> Observable<ResponseBody>) {
        // With a null or empty id, nothing is tracked or sent.
        if (userId.isNullOrEmpty()) return
        // Tracked before the request, so the event goes out even when the call fails.
        LiveTrack.send(if (follow) "slide_follow" else "slide_unfollow", "room_id" to roomId, "host_id" to userId)
        // There is no observeOn, so both log callbacks run on the io thread.
        request(roomId.toString(), userId)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({ AlphaLogger.info("UserResultLinker", null, "follow:$follow room:$roomId user:$userId") },
                { AlphaLogger.error("UserResultLinker", it, "follow:$follow failed room:$roomId user:$userId") })
    }
}
