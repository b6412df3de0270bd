/*
 * A process-wide map from sender user id to that sender's last recorded gift. record overwrites an
 * entry, findLatestGift reads one, and clear empties the map, each while holding the map's lock.
 */
package lib.core.alpha.gift.widget.manager

import l.f0.h.p.model.SendGiftModel
import lib.core.alpha.user.anonymous.AnonymousNameHelper

/**
 * The viewer's own gifts as they go out, newest per sender: a combo running in the center dock
 * follows the latest count sent, not the count of the message that opened it.
 */
object SelfGiftComboManager {
    private val latest = HashMap<String, SendGiftModel>()

    @JvmStatic
    fun record(gift: SendGiftModel) {
        // A gift without a sender id is not recorded.
        val userId = gift.sender?.userId ?: return
        synchronized(latest) { latest[userId] = gift }
    }

    /** The sender's latest own gift (null if none) and whether the sender shows anonymously. */
    @JvmStatic
    fun findLatestGift(userId: String?): Pair<SendGiftModel?, Boolean> {
        val gift = synchronized(latest) { latest[userId ?: return Pair(null, false)] } ?: return Pair(null, false)
        // Anonymity comes from the gift's nickname: a null or blank one counts as anonymous.
        return Pair(gift, AnonymousNameHelper.resolveDisplayName(gift.sender?.nickName, userId).second)
    }

    @JvmStatic
    fun clear() = synchronized(latest) { latest.clear() }
}
