/*
 * Builds a horizontal row of text tools in code, wires each to a callback from setToolFuncs, and
 * toggles tools from room state: goods and jackpot from the room's figures, back to live swapping
 * with link-mic, and link-mic also by role. Goods state lives in hasLiveGoods, and its changes go
 * to the coupon check callback.
 */
package com.lorvodex.alpha.audience.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.module.alpha.role.UserRole
import com.lorvodex.alpha.R

/**
 * The audience room's bottom bar: the chat hint (opens the input), goods (while the room sells
 * any and viewers may shop), gift, link-mic, share, more (settings), back to live (during a goods
 * playback) and the jackpot (while it is on). Goods appearing ask for the newcomer coupon check.
 */
class AudienceBottomToolsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Each tool() call adds its view to the bar, so the row follows these declarations: chat,
     * goods, gift, link-mic, share, more, back to live, jackpot.
     */
    private val chatView = tool(R.string.alpha_chat_hint_default)
    private val goodsView = tool(R.string.alpha_audience_goods)
    private val giftView = tool(R.string.alpha_audience_gift)
    private val linkView = tool(R.string.alpha_audience_link_mic)
    private val shareView = tool(R.string.alpha_audience_share)
    private val moreView = tool(R.string.alpha_audience_more)
    private val backToLiveView = tool(R.string.alpha_audience_back_to_live)
    private val jackpotView = tool(R.string.alpha_audience_jackpot)
    /**
     * A no-op until setToolFuncs runs, so goods changes before then check nothing.
     */
    private var onCouponCheck: (Boolean, Boolean) -> Unit = { _, _ -> }
    private var role = UserRole.AUDIENCE

    /** Whether the room sells goods now (and viewers may shop). */
    var hasLiveGoods = false
        private set

    /**
     * Runs after the property initializers above, so the tools already exist when three of them
     * are hidden.
     */
    init {
        orientation = HORIZONTAL
        goodsView.visibility = View.GONE
        backToLiveView.visibility = View.GONE
        jackpotView.visibility = View.GONE
    }

    /**
     * Padding values are raw pixels, not dp.
     */
    private fun tool(textRes: Int): TextView {
        val view = TextView(context)
        view.setText(textRes)
        view.setPadding(12, 8, 12, 8)
        addView(view)
        return view
    }

    /** The bar's actions; a tool without its own (the third) runs nothing. */
    fun setToolFuncs(
        onGoods: () -> Unit, onChat: () -> Unit, onPraise: () -> Unit, onShare: () -> Unit, onGift: () -> Unit,
        onLinkMic: () -> Unit, onSetting: () -> Unit, onBackToLive: () -> Unit, onJackpot: () -> Unit,
        onCouponCheck: (Boolean, Boolean) -> Unit
    ) {
        goodsView.setOnClickListener { onGoods() }
        chatView.setOnClickListener { onChat() }
        shareView.setOnClickListener { onShare() }
        giftView.setOnClickListener { onGift() }
        linkView.setOnClickListener { onLinkMic() }
        moreView.setOnClickListener { onSetting() }
        backToLiveView.setOnClickListener { onBackToLive() }
        jackpotView.setOnClickListener { onJackpot() }
        this.onCouponCheck = onCouponCheck
    }

    fun setChatHint(textRes: Int) = chatView.setText(textRes)

    fun resetChatHint() = chatView.setText(R.string.alpha_chat_hint_default)

    /** The room sells goods: the goods tool shows, and the newcomer coupon is checked 5 s later. */
    fun setHasGoods(hasGoods: Boolean) {
        // Set here and by updateShopping; whichever runs last decides.
        hasLiveGoods = hasGoods
        goodsView.visibility = if (hasGoods) View.VISIBLE else View.GONE
        // Called every time, also when goods go away, with true as the second flag to mark this
        // path.
        onCouponCheck(hasGoods, true)
    }

    /** The room's figures changed: viewers may shop or not; the jackpot is on or not. */
    fun updateShopping(viewerShopping: Boolean, jackpotBoom: Boolean) {
        val had = hasLiveGoods
        hasLiveGoods = viewerShopping
        goodsView.visibility = if (viewerShopping) View.VISIBLE else View.GONE
        jackpotView.visibility = if (jackpotBoom) View.VISIBLE else View.GONE
        // Only a change from no goods to goods triggers a check, with false as the second flag:
        // false then true checks once, true again checks nothing.
        if (viewerShopping && !had) onCouponCheck(true, false)
    }

    fun showBackToLive() {
        backToLiveView.visibility = View.VISIBLE
        // While back to live shows, link-mic is hidden; hideBackToLive shows link-mic again.
        linkView.visibility = View.GONE
    }

    fun hideBackToLive() {
        backToLiveView.visibility = View.GONE
        linkView.visibility = View.VISIBLE
    }

    /** A super admin's "more" opens the admin settings (the room decides); the host has no link-mic. */
    fun setRole(role: UserRole) {
        this.role = role
        linkView.visibility = if (role.isTelrorio()) View.GONE else View.VISIBLE
    }

    fun role(): UserRole = role
}
