/*
 * Shows one incoming gift as a docked card: it fades in, fills in the sender and gift details, and
 * flips a number counter up to the gift's count before a countdown fades it out. There are two
 * entry points. startGift counts from 1 to the gift count, while startSelfGift keeps rereading the
 * latest gift from SelfGiftComboManager, so the target grows while the user keeps sending. When a
 * flip ends, it posts the next flip, polls again after 200 ms for self gifts, or starts the
 * dismiss countdown. The exit fade clears all state through reset and then calls
 * onDockDismissCallBack.
 */
package com.lorvodex.alpha.gift.widget.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.lorvodex.alpha.R
import com.lorvodex.android.xhscomm.event.Event
import kotlinx.android.synthetic.main.alpha_layout_small_gift.view.*
import l.f0.h.p.model.SendGiftModel as TrackHelper
import lib.core.alpha.gift.widget.anim.GiftNumberAnimator
import lib.core.alpha.gift.widget.manager.SelfGiftComboManager
import lib.core.alpha.timer.countdown.impl.GiftCountdown
import lib.core.alpha.user.anonymous.AnonymousNameHelper
import app.alpha.utils.AlphaLogger
import lib.shared.alpha.common.text.NameFormatter as AmountFormatter
import app.core.alpha.utils.Toast
import app.core.alpha.utils.ViewAnimUtils
import app.core.anim.view.ViewAnimatorFactory
import app.core.anim.view.item.AlphaAnimationItem
import app.core.comm.event.EventBus
import app.core.ui.font.FontLoader

class CenterGiftDockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), Handler.Callback {

    companion object {
        private const val HANDLE_NUMBER_FLIP = 10011
        private const val HANDLE_SEND_DELAY = 10012

        private const val FLIP_ANIMATION_DURATION = 700L

        private const val MIN_COUNT = 1

        /**
         * Idle value: with currentCount at MIN_COUNT (1), the check currentCount <= comboCount is
         * false, so no further flip is posted after a reset.
         */
        private const val MIN_COMBO = -1
    }

    /**
     * The view itself handles the messages, so flips and polls run on the thread that built the
     * view, and reset can drop pending ones with removeCallbacksAndMessages.
     */
    private val handler = Handler(this)

    //enterAnimator
    private var enterAnimator: Animator? = null

    //礼物飞出画面动画状态控制
    private var exitAnimator: Animator? = null

    //礼物连送数字跳动的动画
    private var comboAnimator: Animator? = null

    private val countdown = GiftCountdown()

    /**
     * Overwritten from gift.showDuration in setGiftInfo; startDismissCountdown treats it as
     * seconds minus one, so a showDuration of 5 waits 4000 ms.
     */
    private var durationSeconds = 8000

    //礼物退场回调
    var onDockDismissCallBack: (() -> Unit)? = null

    //记录当前礼物的
    private var currentCount = MIN_COUNT

    // comboCount 用来控制连送动画跳动的次数
    private var comboCount: Int = MIN_COMBO

    // 记录当前礼物
    private var currentGift: TrackHelper? = null

    /**
     * Read as the default userId of updateCurrentGift, and cleared to null by reset.
     */
    private var senderUserId: String? = null
    //是否匿名
    private var isAnonymous = false
    //当前礼物是否是自己发的
    private var isSelfMsg: Boolean = false

    init {
        // Both animators are built once and reused. onStart makes the view visible because the
        // exit fade leaves it GONE.
        enterAnimator = ViewAnimatorFactory().animate(this)
                .addAnimation(AlphaAnimationItem(floatArrayOf(0f, 1f)))
                .onStart {
                    visibility = View.VISIBLE
                }
                .interpolator(LinearOutSlowInInterpolator())
                .build()

        exitAnimator = ViewAnimatorFactory().animate(this)
                .addAnimation(AlphaAnimationItem(floatArrayOf(1f, 0f)))
                .onEnd {
                    visibility = View.GONE
                    // reset runs before the callback, so the listener sees a cleared view.
                    reset()
                    onDockDismissCallBack?.invoke()
                }
                .interpolator(LinearOutSlowInInterpolator())
                .build()
    }

    //选择自己的礼物在进行连送时
    fun startSelfGift(data: TrackHelper) {
        // A count of 1 starts a new combo, so only then is the card reset, faded in and refilled;
        // later sends keep the card and only raise the numbers.
        if (data.count == 1) {
            stopAndReset()
            enterAnimator?.start()
            setGiftInfo(data)
        }
        // Set after stopAndReset, because reset clears isSelfMsg.
        isSelfMsg = true
        // The counter starts at the sent count, so a send with count 4 shows "4" first.
        currentCount = data.count
        // Must come before updateCurrentGift, whose default userId is read at call time.
        senderUserId = data.senderId
        updateCurrentGift(data)
        AlphaLogger.log("CenterGiftDockView", null, "selfGift1 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount isSelfMsg=$isSelfMsg")
        handleGiftCombo(data)
    }

    // 更新礼物数据
    fun updateCurrentGift(data: TrackHelper, userId: String? = senderUserId) {
        // The manager returns the user's latest gift and an anonymous flag; a null gift falls back
        // to data. comboCount becomes that gift's count, the last number to flip to.
        val result = SelfGiftComboManager.findLatestGift(userId)
        currentGift = result.first ?: data
        isAnonymous = result.second
        comboCount = (currentGift?.count ?: data.count)
    }

    // 处理礼物竖跳的handler
    fun handleGiftCombo(gift: TrackHelper) {
        // A null combo counts as 0; non-combo gifts hide the counter and go straight to the
        // countdown.
        if (gift.giftInfo?.combo ?: 0 > 0) {
            handler.sendEmptyMessage(HANDLE_NUMBER_FLIP)
        } else {
            ViewAnimUtils.hide(giftNumberView)
            startDismissCountdown()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            HANDLE_NUMBER_FLIP -> {
                startNumberFlip()
            }
            HANDLE_SEND_DELAY -> {
                if (isSelfMsg && currentGift != null) {
                    AlphaLogger.log("CenterGiftDockView", null, "selfGift4 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount isSelfMsg=$isSelfMsg")
                    // Rereads the latest gift to see whether more were sent since the last flip.
                    updateCurrentGift(currentGift!!)
                    if (isAnonymous) {
                        // Polling stops without rescheduling; the countdown started together with
                        // this poll still dismisses the card.
                        return false
                    }
                    // New sends resume flipping; otherwise the check repeats every 200 ms until
                    // reset removes the message.
                    if (currentCount <= comboCount) {
                        AlphaLogger.log("CenterGiftDockView", null, "selfGift8 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount isSelfMsg=$isSelfMsg")
                        startNumberFlip()
                    } else {
                        handler.sendEmptyMessageDelayed(HANDLE_SEND_DELAY, 200)
                    }
                }
            }
        }

        return false
    }

    // ########礼物处理的主要控制逻辑########

    /**
     * 重新开始倒计时，倒计时结束后执行退场动画
     */
    private fun startDismissCountdown() {
        countdown.cancel()
        // The tick callback is empty. On finish the exit fade is cancelled and restarted, so it
        // always plays from the start.
        countdown.start((durationSeconds - 1) * 1000L, {}) {
            exitAnimator?.cancel()
            exitAnimator?.start()
        }
    }

    // 初始化礼物数量和礼物连送数
    fun startGift(gift: TrackHelper) {
        stopAndReset()
        // Other users' gifts count from 1 up to gift.count. For example, count 3 flips "1", "2",
        // "3", then currentCount is 4 > 3 and the countdown starts.
        isSelfMsg = false
        enterAnimator?.start()
        setGiftInfo(gift)

        currentCount = MIN_COUNT
        comboCount = gift.count
        AlphaLogger.log("CenterGiftDockView", null, "gift count=${gift.count} comboCount=${comboCount} ${currentCount}")
        handleGiftCombo(gift)
    }

    fun startNumberFlip() {
        // 取消可能还没有执行完的exitAnimator动画
        exitAnimator?.cancel()
        // The flip animator is created once, and later calls cancel it and restart the same
        // instance.
        if (comboAnimator == null) {
            comboAnimator = GiftNumberAnimator.createFlipAnimator(
                    giftNumberView, FLIP_ANIMATION_DURATION, {
                        ViewAnimUtils.show(giftNumberView)
                        // The number is shown and then incremented, so after each flip
                        // currentCount holds the next number to show.
                        giftNumberView.text = "${currentCount++}"
                    },
                    {
                        if (isSelfMsg && currentGift != null) {
                            AlphaLogger.log("CenterGiftDockView", null, "selfGift3 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount isSelfMsg=$isSelfMsg")
                            // For self gifts, comboCount is refreshed before deciding whether to
                            // keep flipping.
                            updateCurrentGift(currentGift!!)
                            AlphaLogger.log("CenterGiftDockView", null, "selfGift9 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount")
                            if (currentCount > comboCount) {
                                AlphaLogger.log("CenterGiftDockView", null, "selfGift7 giftName=${currentGift?.giftInfo?.giftName} count=${currentGift?.count} comboCount=$comboCount currentCount=$currentCount")
                                // This poll is scheduled while execution also falls through to
                                // start the countdown below; a later flip restarts that countdown
                                // when it ends.
                                handler.sendEmptyMessageDelayed(HANDLE_SEND_DELAY, 200)
                            }
                          }

                        if (currentCount <= comboCount) {
                            handler.sendEmptyMessage(HANDLE_NUMBER_FLIP)
                        } else {
                            AlphaLogger.log(
                                "CenterGiftDockView",
                                null,
                                "selfGift6 " +
                                        " comboCount=${comboCount} currentCount=${currentCount}"
                            )
                            //倒计时结束后开始执行退场动画
                            startDismissCountdown()
                        }
                    }
            )
        } else {
            comboAnimator?.cancel()
        }
        comboAnimator?.start()
    }

    /**
     * Only the enter fade is cancelled here; reset then clears counters, pending messages and the
     * countdown.
     */
    fun stopAndReset() {
        enterAnimator?.cancel()
        reset()
    }

    /**
     * Returns every field to its idle value; comboAnimator and exitAnimator are not touched.
     */
    private fun reset() {
        isSelfMsg = false
        currentGift = null
        senderUserId = null
        isAnonymous = false
        currentCount = MIN_COUNT
        comboCount = MIN_COMBO
        handler.removeCallbacksAndMessages(null)
        countdown.cancel()
    }

    // #########礼物处理的主要控制逻辑#########

    /**
     * 设置礼物展示的内容
     */
    private fun setGiftInfo(gift: TrackHelper) {
        durationSeconds = gift.showDuration
        senderAvatar.setImageURI(gift.senderProfile?.avatar)
        // Gives the display name and an anonymous flag; this local flag, not the field, decides
        // what the avatar click does.
        val identity = AnonymousNameHelper.resolveDisplayName(gift.senderProfile?.nickName ?: "", gift.senderProfile?.userId)
        val isAnonymous = identity.second
        // 设置名字
        senderName.text = AmountFormatter.INSTANCE.format(identity.first, 6)
        // 设置礼物名称
        giftName.text = AmountFormatter.INSTANCE.format(if (gift.giftInfo?.remark.isNullOrBlank()) context.getString(R.string.alpha_defalut_gift_name, gift.giftInfo?.giftName) else gift.giftInfo?.remark, 8)
        // 设置礼物图标
        giftView.setImageURI(gift.giftInfo?.giftIcon ?: "")
        // 设置礼物特效
        giftDecorateView.setImageURI(gift.decorateUrl ?: "")

        // The listener captures the gift and flag at this moment, so a click acts on the gift
        // shown when the card was filled.
        senderAvatar.setOnClickListener(
            SenderClickListener(
                isAnonymous,
                gift
            )
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are inflated here, so synthetic references such as giftNumberView only exist
        // once inflation has finished.
        LayoutInflater.from(context).inflate(R.layout.alpha_layout_small_gift, this)
        giftNumberView.typeface = FontLoader.getTypeface("BEBAS.ttf", context)
        // Forces the decoration image to fill the card's height.
        val lp = giftDecorateView.layoutParams as ViewGroup.LayoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        giftDecorateView.layoutParams = lp
    }

    class SenderClickListener(
        private val isAnonymous: Boolean,
        private val gift: TrackHelper
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Anonymous senders only get a toast; their profile is not opened.
            if (isAnonymous) {
                Toast.show(R.string.alpha_encrypt_dialog_title)
            } else {
                // Posts the sender's userId under "user_id" on the EventBus event
                // "com.lorvodex.xhs.user.dialog".
                val args = Bundle().apply { putString("user_id", gift.senderProfile?.userId) }
                EventBus.post(Event("com.lorvodex.xhs.user.dialog", args))
            }
        }
    }
}
