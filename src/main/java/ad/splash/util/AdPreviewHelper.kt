package ad.splash.util

import android.content.Intent
import android.net.Uri
import app.ad.log.AppLogger
import com.lorvodex.ads.R
import com.lorvodex.pages.Pages
import com.lorvodex.utils.XYUtilsCenter
import app.core.utils.codec.ByteCodec
import widgets.toast.ToastUtils
import org.json.JSONObject

/**
 * Handles ad preview links carried by intents.
 */
object AdPreviewHelper {

    /**
     * Builds an encoded ad preview string from an intent whose `type` extra is 1.
     *
     * Returns null when the intent should not be treated as an ad preview link, or when the
     * ad-id parameter is missing or blank.
     */
    fun buildPreviewPayload(intent: Intent, source: String): String? {
        // A missing or non-numeric type counts as 0, so only exactly 1 continues.
        val type = intent.getStringExtra("type")?.toIntOrNull() ?: 0
        if (type != 1) return null

        // Resetting type to 0 makes a later call on the same intent return null at the check
        // above.
        intent.putExtra("type", 0)
        val adId = intent.getStringExtra("ad_id")
        if (adId.isNullOrBlank()) {
            val app = XYUtilsCenter.getApp()
            val strTest = app.resources.getString(R.string.ads_ad_preview_check_failed)
            val str = String.format(strTest, "ad_id", adId)
            ToastUtils.show(str)

            AppLogger.debug("Ad preview with empty ad id, quit")
            return null
        }

        // These keys never reach the payload; a "search" source also drops target_search and
        // keyword.
        val excludedParams = mutableListOf("key_raw_url", "fromPage", "jumpPage")

        if (source == "search") {
            excludedParams += "target_search"
            excludedParams.add("keyword")
        }

        val previewParams = JSONObject()
        // params of extras can be null if intent have no extras, and calling it when intent
        // have no extras won't cause NPE
        intent.extras?.keySet()?.forEach { key ->
            if (key != null && key !in excludedParams) {
                // Only String extras are copied, because getStringExtra returns null for other
                // types. The Int "type" written above is therefore left out, while "ad_id" is
                // kept.
                intent.getStringExtra(key)?.let { value ->
                    previewParams.put(key, value)
                }
            }
        }

        AppLogger.debug("Check Ad preview done for $source with preview value: $previewParams")

        val previewStr = previewParams.toString()
        // The payload is the JSON text as UTF-8 bytes, passed through ByteEncoder.
        val encodedPreview = ByteCodec.encode(previewStr.toByteArray(Charsets.UTF_8))
        return encodedPreview
    }

    /**
     * Appends an `adsTrackId` query parameter to a link if it is missing.
     */
    fun appendTrackId(link: String, trackId: String): String {
        val parsed = Uri.parse(link)
        val existingTrackId = parsed.getQueryParameter("adsTrackId")
        // An existing non-empty adsTrackId is kept and the link is returned unchanged.
        return if (existingTrackId.isNullOrEmpty()) {
            Pages.buildUrl(link, Pair("adsTrackId", trackId))
        } else {
            link
        }
    }
}
