/*
 * Fills a UserTrackBuilder from a LiveCardBean with the live id, the recommend type and, when
 * present, the card's user id.
 */
package search.result.convert

import app.track.event.model.UserTrackBuilder
import com.lorvodex.lanbevio.entities.LiveCardBean

/**
 * @Description: 直播卡片-跟踪
 */

class LiveCardTrackLambda(val bean: LiveCardBean) : Function1<UserTrackBuilder, Unit> {
    override fun invoke(builder: UserTrackBuilder) {
        fillLiveCardTrack(builder)
    }

    fun fillLiveCardTrack(builder: UserTrackBuilder) {
        builder.setLiveId(bean.id)
        // A card without a user skips setUserId; the other two fields are still set.
        bean.user?.let {
            builder.setUserId(it.id)
        }
        builder.setRecommendType(bean.recommendType)
    }
}
