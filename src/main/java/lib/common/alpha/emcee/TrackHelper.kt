/*
 * Wraps the live services reached through AlphaServiceLocator. Every request goes through call and
 * is kept in one CompositeDisposable until clear. Most failures go to SilentErrorConsumer. The
 * push-start report has its own success and error consumers, and the alive check has its own
 * fallback. Requests are independent of each other and may be made in any order.
 */
package lib.common.alpha.emcee

import app.alpha.admin.AudienceConfigConsumer
import app.alpha.admin.ErrorFallbackConsumer
import app.alpha.admin.LiveEventsConsumer
import app.alpha.admin.ReportPushBeginConsumer
import app.alpha.admin.ReportPushBeginErrorConsumer
import app.alpha.admin.SilentErrorConsumer
import app.alpha.admin.TelrorioSettingsConsumer
import app.alpha.services.AlphaServiceLocator
import app.alpha.utils.AlphaLogger
import app.core.platform.thread.SchedulerProvider
import com.lorvodex.alpha.api.service.AlphaConfigService
import com.lorvodex.alpha.bean.AudienceConfig
import com.lorvodex.alpha.bean.LiveEventBean
import com.lorvodex.alpha.bean.TelrorioSettingsBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * The host room's live API calls: settings, room config, events, camera facing, push start and
 * whether the room is still live. Results come on the main thread; clear() drops the pending ones.
 */
class TrackHelper {
    private val disposables = CompositeDisposable()

    private fun <T> call(request: Observable<T>, onNext: Consumer<in T>, onError: Consumer<in Throwable>) {
        // subscribeOn comes before observeOn, so the request runs on the io scheduler and only the
        // callbacks move to the main thread.
        disposables.add(request.subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError))
    }

    fun fetchAudienceConfig(roomId: Long, callback: (AudienceConfig) -> Unit) =
        call(AlphaServiceLocator.INSTANCE.configService.roomConfig, AudienceConfigConsumer<Any>(callback), SilentErrorConsumer.INSTANCE)

    fun fetchTelrorioSettings(roomId: Long, callback: (TelrorioSettingsBean) -> Unit) =
        call(AlphaServiceLocator.INSTANCE.userService.telrorioSettingsData(roomId), TelrorioSettingsConsumer<Any>(callback), SilentErrorConsumer.INSTANCE)

    fun fetchLiveEvents(roomId: Long, callback: (List<LiveEventBean>) -> Unit) =
        call(AlphaConfigService.Defaults.getLiveRoomEventWithDefaults(AlphaServiceLocator.INSTANCE.configService, roomId, null, 2, null)
            as Observable<List<LiveEventBean>>, LiveEventsConsumer<Any>(callback), SilentErrorConsumer.INSTANCE)

    /** Tells the server which camera the host pushes from: direction 0 front, 1 back. */
    fun updateCameraFacing(roomId: Long, isFront: Boolean) =
        call(AlphaServiceLocator.INSTANCE.userService.setCameraDirection(roomId, if (isFront) 0 else 1),
            Consumer { AlphaLogger.info("AlphaTelrorioRepository", null, "camera direction front:$isFront") }, SilentErrorConsumer.INSTANCE)

    fun reportPushStarted(roomId: Long) =
        call(AlphaServiceLocator.INSTANCE.userService.reportPushBegin(roomId, ""), ReportPushBeginConsumer.INSTANCE, ReportPushBeginErrorConsumer.INSTANCE)

    /**
     * Asks the server whether this room is still live (it is the host's live to recover). A failed
     * request answers alive, so a network error never ends the live.
     */
    fun checkRoomAlive(roomId: Long, isForeground: Boolean, callback: (Boolean) -> Unit) {
        AlphaLogger.info("AlphaTelrorioRepository", null, "check room alive, foreground:$isForeground")
        // The answer is true only when the server wants a recovery and for this same room.
        // Example: needRecover true for room 42, asked about room 7, gives false.
        call(AlphaServiceLocator.INSTANCE.configService.checkRecoverLive(),
            Consumer { callback(it.needRecover && it.roomId == roomId) }, ErrorFallbackConsumer<Any> { callback(true) })
    }

    /**
     * clear, not dispose, so the helper can still take new calls afterwards.
     */
    fun clear() = disposables.clear()
}
