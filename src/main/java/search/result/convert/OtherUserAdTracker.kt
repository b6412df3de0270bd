/*
 * Fills an ad-detail builder for a search brand-zone ad whose target is the recommended user's
 * profile page.
 */
package search.result.convert

import lanbevio.search.model.AdInfo
import lanbevio.search.model.RecommendUserInfo
import com.lorvodex.pages.Pages
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class OtherUserAdTracker(
    private val adInfo: AdInfo,
    private val recommendUser: RecommendUserInfo
) : (AdDetailBuilder) -> Unit {
    override fun invoke(builder: AdDetailBuilder) {
        applyOtherUserTrack(builder)
    }

    private fun applyOtherUserTrack(builder: AdDetailBuilder) {
        builder.ads_id = adInfo.adsId
        builder.track_id = adInfo.trackId
        builder.ads_type = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
        // The target URL is built from a fixed page address, with the user's id passed as uid and
        // the user's name passed as nickname.
        builder.target_url = Pages.buildUrl("xhsdiscover://other_user_page",
            "uid" to recommendUser.id,
            "nickname" to recommendUser.name)
    }
}
