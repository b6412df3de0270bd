/*
 * Process-wide PK flags that start off and change only together, so setPkSwitches must be given
 * both values each time.
 */
package lib.common.alpha.linkmic.pk

/** The host's PK switches: gift PK and popularity PK. */
object GiftResource {
    var isGiftPkEnabled = false
        private set
    var isPopularityPkEnabled = false
        private set

    fun setPkSwitches(giftPk: Boolean, popularityPk: Boolean) {
        isGiftPkEnabled = giftPk
        isPopularityPkEnabled = popularityPk
    }
}
