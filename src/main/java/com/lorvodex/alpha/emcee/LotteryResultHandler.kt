/*
 * Receives the lottery state for one room. It either schedules another fetch or plays the draw
 * animation and shows the result dialog 3000 ms later. Presenters and the showing flag are reached
 * through the activity's static helpers.
 */
package com.lorvodex.alpha.emcee

import com.lorvodex.alpha.R
import com.lorvodex.alpha.bean.LotteryResultBean
import com.lorvodex.alpha.lottery.AlphaLotteryResultDialog
import com.lorvodex.animation.coreView.TextureRenderViewV2
import lib.base.alpha.lottery.LotteryResources
import utils.core.DelayedTaskRunner
import app.core.alpha.utils.ViewAnimUtils

/**
 * 处理抽奖结果：未开奖时延迟后重新拉取，否则播放动画后展示结果弹窗
 */
class LotteryResultHandler(
    private val activity: AlphaTelrorioActivity,
    private val roomId: Long
) : (LotteryResultBean) -> Unit {
    override fun invoke(it: LotteryResultBean) {
        if (it.lotteryInfo != null && it.lotteryInfo?.status == 1
        ) {

            // Waits until startTime while it is still ahead of current. For example, startTime
            // 5000 and current 3200 give 1800 ms. At or past startTime, it retries after 1000 ms.
            val delay =
                if (it.lotteryInfo.startTime - it.lotteryInfo.current > 0) it.lotteryInfo.startTime - it.lotteryInfo.current else 1000L
            DelayedTaskRunner.postDelayed(delay) {
                AlphaTelrorioActivity.fetchLottery(activity, roomId)
            }
        } else {
            // Marks the lottery as showing before the animation starts.
            AlphaTelrorioActivity.setLotteryShowing(activity, true)
            activity.findViewById<TextureRenderViewV2>(R.id.lotteryPlayerView).startPlay(LotteryResources.lotteryAnimation())
            // The dialog is posted on the player view, so it opens after a fixed 3000 ms, however
            // long the animation actually runs.
            ViewAnimUtils.postDelayed(activity.findViewById<TextureRenderViewV2>(R.id.lotteryPlayerView), 3000L) {
                AlphaLotteryResultDialog(activity, true, it).apply {
                    setConfirmCallback {
                        // The refresh uses the presenter's current room id, not the roomId this
                        // handler was built with.
                        AlphaTelrorioActivity.getLotteryPresenter(activity).refreshLottery(AlphaTelrorioActivity.getPresenter(activity).getRoomBean().roomId)
                    }
                }.show()
            }
        }
    }
}
