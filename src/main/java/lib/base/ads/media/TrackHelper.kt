/*
 * A singleton reached through instance. resolveVideoUrl defers to AdsResourceManager for the
 * cached path, and playerConfig builds a new PlayerConfig with its flag set to true on every call.
 */
package lib.base.ads.media

import ad.cache.AdsResourceManager
import com.lorvodex.redplayer.model.PlayerConfig

/**
 * How the ads play their videos: from the ad resource cache when it holds the file, and with the
 * player's cache on.
 */
class TrackHelper private constructor() {

    /** The cached file of the video when the ad cache holds it, else the url itself. */
    fun resolveVideoUrl(url: String): String = AdsResourceManager.INSTANCE.resolveUrl(url)

    fun playerConfig(): PlayerConfig = PlayerConfig(true)

    companion object {
        @JvmStatic
        val instance = TrackHelper()
    }
}
