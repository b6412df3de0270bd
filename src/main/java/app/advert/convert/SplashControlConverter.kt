/*
 * Picks the splash ad to show, either keeping the preselected ad or, for control type 0, asking a
 * UDP control service which local ad ids may be shown. The request body is JSON holding the
 * session id, a millisecond request id and the group's ad ids. If the response allows the
 * preselected ad, that ad is kept. Otherwise the group is rebuilt with only the allowed ads and
 * handed to GroupAdConverter. A non-positive timeout, a failed request or another control type
 * returns the preselected ad, and each outcome is reported through AdTrackReporter.
 */
package app.advert.convert

import account.AccountManager
import com.lorvodex.advert.intersitial.bean.SplashAd
import org.json.JSONObject
import ad.splash.util.AdTrackReporter
import app.ad.log.AppLogger
import app.advert.config.SplashAdConfig
import app.advert.udp.SplashControlLoader
import app.advert.udp.UdpRequest
import app.splash.ad.Converter
import app.splash.resources.SplashAdsDataSource
import splash.model.SplashAdsGroup

class SplashControlConverter(private val mResources: SplashAdsDataSource,
                             private val controlType: Int,
                             private val mSelectedSplashAd: SplashAd)
    : Converter<SplashAdsGroup, SplashAd> {

    private val logTag = "BrakeControlConverter"

    override fun convert(input: SplashAdsGroup): SplashAd? {
        // Only controlType 0 runs the network check; any other value reports an abort and returns
        // the preselected ad unchanged.
        return when (controlType) {
            0 -> {
                convertColdControl(input)
            }
            else -> {
                AdTrackReporter.INSTANCE.reportRequestAbort()
                mSelectedSplashAd
            }
        }
    }

    private fun convertSplash(input: SplashAdsGroup): SplashAd? {
        val converter = GroupAdConverter(mResources)
        return converter.convert(input)
    }

    private fun convertColdControl(group: SplashAdsGroup): SplashAd? {
        val timeOut = SplashAdConfig.INSTANCE.getUdpBreakTime()
        // A timeout of zero or below skips the request entirely.
        if (timeOut <= 0) {
            AppLogger.debugTagged(logTag, "[coldControl] timeout < 0")
            AdTrackReporter.INSTANCE.reportRequestAbort()
            return mSelectedSplashAd
        }
        AdTrackReporter.INSTANCE.reportDefault()
        val localAdsIds = group.ads.map { it.id }
        val jObj = JSONObject()
        jObj.put("sid", AccountManager.getUserInfo().sessionId)
        // The request id is the current epoch time in milliseconds, as text.
        jObj.put("rid", System.currentTimeMillis().toString())
        jObj.put("type", "SplashControl")
        val dataJObj = JSONObject()
        val dataStr = StringBuffer()
        // joinTo uses its default ", " separator, so ids 3 and 7 become "3, 7".
        localAdsIds.joinTo(dataStr)
        dataJObj.put("local_ads_id", dataStr.toString())
        dataJObj.put("platform", "android")
        dataJObj.put("version", "2")
        jObj.put("data", dataJObj)
        val data = jObj.toString().toByteArray()
        val builder = with (UdpRequest.UdpRequestBuilder()) {
            setHost(SplashAdConfig.INSTANCE.getUdpHost())
            setPort(5332)
            setBody(data)
            this
        }
        try {
            // Any exception thrown here, including from the loader, is caught below.
            val response = SplashControlLoader(10, timeOut.toLong()).fetchControl(builder.build())
            AdTrackReporter.INSTANCE.reportRequestSuccess(response.showAds, 1, localAdsIds, response.adsIds)
            val preAds = response.adsIds
            // When the allowed ids include the preselected ad, it is returned without
            // re-selection.
            if (preAds.contains(mSelectedSplashAd.id)) {
                AppLogger.debugTagged(logTag, "[coldControl] contains id ${mSelectedSplashAd.id}")
                return mSelectedSplashAd
            }
            // keep only the ads the control response allows
            val newAds = group.ads.filter { preAds.contains(it.id) }
            // Copies every group field except ads; an empty filtered list is still passed on, and
            // the converter's result may be null.
            return convertSplash(SplashAdsGroup(group.startTime,
                    group.endTime,
                    group.minInterval,
                    group.showQueue,
                    newAds,
                    group.queueKey,
                    group.identifier,
                    group.adName,
                    group.businessType))
        } catch (e: Exception) {
            // After this report, control falls through to return the preselected ad.
            AdTrackReporter.INSTANCE.reportRequestFail(1, localAdsIds, "empty")
        }
        return mSelectedSplashAd
    }
}
