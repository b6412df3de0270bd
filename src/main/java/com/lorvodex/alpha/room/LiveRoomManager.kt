/*
 * Process-wide room state. Most reads and writes go straight to AccountHolder, while the goods
 * playback flag lives only here. init marks the app as in a room; release clears the per-room
 * state and then unmarks it; clearState alone resets between rooms without leaving.
 * isBlockingPopups joins the playback flag with the clean mode state, and isGuideLimited reads a
 * remote config switch that defaults to false.
 */
package com.lorvodex.alpha.room

import app.alpha.admin.AccountHolder
import app.module.alpha.role.UserRole
import app.share.config.ConfigManager
import com.lorvodex.alpha.util.CleanModeState

/**
 * The audience room's state as its screen reads it: the room and host that the presenter entered
 * (kept in [AccountHolder], which the chat, gift and coupon parts read too), the viewer's role,
 * whether a goods playback is on, and the room config's switches (a missing config or a status of
 * 0 or 1 counts as on, as in AccountHolder).
 */
object LiveRoomManager {
    private var goodsPlayBack = false

    @JvmStatic
    fun init() {
        AccountHolder.isInRoom = true
    }

    /** Drops what a previous room left: its playback, role and clean mode. */
    @JvmStatic
    fun clearState() {
        goodsPlayBack = false
        CleanModeState.setCleanMode(false)
        AccountHolder.instance.setRole(UserRole.UNKNOWN)
    }

    @JvmStatic
    fun release() {
        clearState()
        AccountHolder.isInRoom = false
    }

    @JvmStatic
    fun roomId(): Long = AccountHolder.roomId

    @JvmStatic
    fun telrorioId(): String = AccountHolder.hostUserId ?: ""

    @JvmStatic
    fun role(): UserRole = AccountHolder.role

    @JvmStatic
    fun setRole(role: UserRole) = AccountHolder.instance.setRole(role)

    @JvmStatic
    fun isGoodsPlayBack(): Boolean = goodsPlayBack

    @JvmStatic
    fun setGoodsPlayBack(playBack: Boolean) {
        goodsPlayBack = playBack
    }

    @JvmStatic
    fun isChatVisible(): Boolean = isOn(AccountHolder.roomConfig?.chatStatus)

    @JvmStatic
    fun isEventsEnabled(): Boolean = isOn(AccountHolder.roomConfig?.eventsStatus)

    /** Pop-ups (guides, exit dialogs) wait while the room shows only its video or a goods playback. */
    @JvmStatic
    fun isBlockingPopups(): Boolean = CleanModeState.isCleanMode() || goodsPlayBack

    /** With the guide limit on, guides show only while the room's content is in view. */
    @JvmStatic
    fun isGuideLimited(): Boolean =
        ConfigManager.getConfig().getValue("android_alpha_guide_limit", Boolean::class.java, false)

    /**
     * Any other status, such as 2 or -1, gives false and turns the chat or events off.
     */
    private fun isOn(status: Int?): Boolean = status == null || status == 0 || status == 1
}
