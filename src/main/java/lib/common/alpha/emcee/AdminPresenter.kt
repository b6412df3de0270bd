/*
 * A contract only. getLiveApi returns this package's TrackHelper, the live API wrapper, not the
 * ads class of the same name.
 */
package lib.common.alpha.emcee

import alpha.beautify.UserBeautifyItemSetting
import com.lorvodex.alpha.bean.LiveRoomBean
import com.lorvodex.android.avfoundation.entity.FilterModel

/** What the host's room screen asks of its presenter. */
interface AdminPresenter {
    fun getLiveApi(): TrackHelper

    fun loadAudienceConfig()

    fun trackEnter()

    fun switchCamera()

    fun updateRoom(roomBean: LiveRoomBean, update: Boolean)

    fun setFilter(filterModel: FilterModel?)

    /**
     * The answer comes through the callback and is not returned.
     */
    fun queryRoomStatus(isForeground: Boolean, callBack: (isAlive: Boolean) -> Unit)

    fun setBeautySettings(beautySettings: List<UserBeautifyItemSetting>)

    fun setMuted(isMuted: Boolean)

    fun openShare()

    fun endLive()

    fun loadRoomEvents()
}
