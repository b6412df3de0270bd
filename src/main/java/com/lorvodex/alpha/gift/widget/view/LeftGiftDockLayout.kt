package com.lorvodex.alpha.gift.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.live.gift.view.GiftView
import gift.dock.anim.GiftDockAnimator
import l.f0.h.p.model.SendGiftBase

/**
 * One lane of the room's left gift docks. It shows one gift at a time in its gift view: the view
 * slides in, the count pops for the gift and for each later combo step (updateGift), the lane stays
 * for the gift's dock seconds after the last step, then flies out and tells its owner, which hands
 * it the next gift.
 */
class LeftGiftDockLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animator = GiftDockAnimator()
    private var giftView: GiftView? = null
    private var hideCritical = false
    private var onGiftCompletelyEnd: (() -> Unit)? = null
    private var currentGift: SendGiftBase? = null
    private var playing = false
    private val endShow = Runnable { flyOut() }

    fun initDock() {
        playing = false
        currentGift = null
        visibility = View.INVISIBLE
    }

    /** The gift view this lane shows its gifts in; it is inflated and put into the lane. */
    fun setViewHolder(view: GiftView) {
        giftView = view
        view.inflate(context)
        removeAllViews()
        addView(view.rootView)
    }

    /** With hideCritical the lane is taken out of the layout (GONE) between gifts, else it keeps its place. */
    fun setHideMode(hideCritical: Boolean) {
        this.hideCritical = hideCritical
    }

    fun setOnGiftCompletelyEndCallBack(callback: () -> Unit) {
        onGiftCompletelyEnd = callback
    }

    fun isPlaying(): Boolean = playing

    fun isReady(): Boolean = giftView != null

    fun getCurrentGiftModel(): SendGiftBase? = currentGift

    fun bindGift(gift: SendGiftBase) {
        currentGift = gift
        giftView?.bindGift(context, gift)
    }

    fun startShow() {
        val view = giftView ?: return
        playing = true
        visibility = View.VISIBLE
        alpha = 1f
        translationX = 0f
        animator.slideIn(this, view, 0)
    }

    /** A later combo step of the gift on show: the new count pops and the stay starts again. */
    fun updateGift(gift: SendGiftBase) {
        val current = currentGift ?: return
        current.count = gift.count
        removeCallbacks(endShow)
        giftView?.let {
            it.bindGift(context, current)
            animator.fadeIn(this, it, 300L)
        }
    }

    /** Called by the animator when the lane has slid in: the count pops. */
    fun onSlideInFinished() {
        giftView?.let { animator.fadeIn(this, it, 300L) }
    }

    /** Called by the animator when the count has popped: the lane stays for the gift's dock seconds. */
    fun onNumberBounceFinished() {
        removeCallbacks(endShow)
        postDelayed(endShow, (currentGift?.state ?: 3) * 1000L)
    }

    private fun flyOut() {
        val view = giftView ?: return
        animator.fadeOut(this, view) {
            playing = false
            currentGift = null
            visibility = if (hideCritical) View.GONE else View.INVISIBLE
            onGiftCompletelyEnd?.invoke()
        }
    }

    fun release() {
        removeCallbacks(endShow)
        playing = false
        currentGift = null
        onGiftCompletelyEnd = null
    }
}
