/*
 * Fills an ad-detail builder for a brand-zone ad that opens another user's page, taking ids from
 * the ad and the link from the recommended user.
 */
package app.search.result.track

import lanbevio.search.model.AdInfo
import lanbevio.search.model.RecommendUserInfo
import com.lorvodex.pages.Pages
import app.track.event.model.AdDetailBuilder
import app.track.event.model.AdsType

class OtherUserPageAdsTrack(
    private val adInfo: AdInfo,
    private val recommendUser: RecommendUserInfo
) : (AdDetailBuilder) -> Unit {
    override fun invoke(adDetailBuilder: AdDetailBuilder) {
        adDetailBuilder.apply {
            adsId = adInfo.adsId
            trackId = adInfo.trackId
            adsType = AdsType.ADS_TYPE_SEARCH_BRAND_ZONE
            // The link is built on each invoke from the user's id and name, so it follows that
            // user rather than any link stored in AdInfo.
            clickUrl = Pages.buildUrl(
                "xhsdiscover://other_user_page",
                "uid" to recommendUser.id,
                "nickname" to recommendUser.name
            )
        }
    }
}
