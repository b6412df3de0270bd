/*
 * lotteryAnimation returns the same path constant, for callers that need a function.
 */
package lib.base.alpha.lottery

/** The lucky draw's resources: the effect animation played when the winners are drawn. */
object LotteryResources {
    const val LOTTERY_ANIMATION = "alpha/lottery/draw_animation.mp4"

    fun lotteryAnimation(): String = LOTTERY_ANIMATION
}
