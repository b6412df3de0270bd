package com.lorvodex.alpha.gift.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.gift.panel.callback.GiftSendListener
import com.lorvodex.alpha.R
import l.f0.h.p.model.GiftBean

/**
 * The gift panel's send button, linked to the shown page's send listener. A tap runs the page's
 * checks (sendGift) once per combo, pays for one gift (sendGiftWithCount) and reports the running
 * combo count (onComboChanged). In continuous mode (combo gifts) the button then shows the count
 * and takes further taps until COMBO_WINDOW_MS pass without one.
 */
class AlphaGiftClickButtonV2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var gift: GiftBean? = null
    private var sendListener: GiftSendListener? = null
    private var continuousMode = false
    private var comboCount = 0
    private val endCombo = Runnable { resetState() }

    init {
        LayoutInflater.from(context).inflate(R.layout.alpha_view_gift_click_button, this)
        setOnClickListener { onTap() }
    }

    fun setEnableClick(enable: Boolean) {
        isEnabled = enable
        alpha = if (enable) 1f else 0.5f
    }

    fun setContinuousMode(continuous: Boolean) {
        continuousMode = continuous
        if (!continuous) resetState()
    }

    fun setGift(gift: GiftBean?) {
        this.gift = gift
    }

    fun bindViewLinkage(listener: GiftSendListener?) {
        sendListener = listener
    }

    /** Ends a running combo: the next tap starts a new one. */
    fun resetState() {
        removeCallbacks(endCombo)
        comboCount = 0
        findViewById<TextView>(R.id.giftSendText).setText(R.string.alpha_send_gift)
    }

    fun resetUI() {
        resetState()
        setEnableClick(true)
    }

    private fun onTap() {
        val gift = gift ?: return
        val listener = sendListener ?: return
        if (!isEnabled) return
        if (comboCount == 0 && !listener.sendGift(gift)) return
        if (!listener.sendGiftWithCount(1, gift)) {
            resetState()
            return
        }
        comboCount++
        listener.onComboChanged(comboCount, gift)
        if (continuousMode) {
            findViewById<TextView>(R.id.giftSendText).text = context.getString(R.string.alpha_gift_combo_count, comboCount)
            removeCallbacks(endCombo)
            postDelayed(endCombo, COMBO_WINDOW_MS)
        } else {
            comboCount = 0
        }
    }

    companion object {
        const val COMBO_WINDOW_MS = 3000L
    }
}
