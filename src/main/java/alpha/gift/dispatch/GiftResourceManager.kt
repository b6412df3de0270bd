/*
 * Remembers the server's resource descriptions for each gift and maps a gift and a count to the
 * file of its normal or combo animation. getGiftInfo and isAnimGiftAvailable look only at the
 * disk, while getGiftResource and the dock lookups look only at the remembered descriptions.
 * downloadSingleGift fetches a file and stores it at the same path that giftFile gives all of
 * them.
 */
package alpha.gift.dispatch

import android.content.Context
import com.lorvodex.alpha.gift.bean.GiftDockBean
import com.lorvodex.alpha.gift.bean.PreResourceBean
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

/**
 * The animated gifts' resources: the resource descriptions the server gave (kept by gift id) and
 * the downloaded animation files, under files/alpha_gift/ as <gift id>.zip and, for the bigger
 * combo animation, <gift id>_b.zip. A download whose md5 doesn't match is thrown away.
 */
object GiftResourceManager {

    /** A gift's animation file as it is (or would be) stored here. */
    data class LocalGift(val giftId: Long, val isComboB: Boolean, val resFile: File)

    /**
     * Always read and written while synchronized on itself; a later description for the same gift
     * id replaces the earlier one.
     */
    private val resources = HashMap<Long, PreResourceBean>()
    /**
     * Created on the first download only.
     */
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun cachePreResource(resource: PreResourceBean) {
        synchronized(resources) { resources[resource.sourceId] = resource }
    }

    @JvmStatic
    fun getGiftDockBean(giftId: Long?): GiftDockBean? =
        synchronized(resources) { resources[giftId ?: return null]?.resource?.dock }

    /**
     * The file of the animation that a count of [count] plays: past comboUpgradeCount (when the
     * gift has one) that is the combo animation. Null while the file isn't there.
     */
    @JvmStatic
    fun getGiftInfo(giftId: Long, count: Int, comboUpgradeCount: Int): LocalGift? {
        // With comboUpgradeCount 10, a count of 10 plays the normal animation and a count of 11
        // the combo one; a comboUpgradeCount of 0 or less never picks the combo.
        val isB = comboUpgradeCount > 0 && count > comboUpgradeCount
        val file = giftFile(XYUtilsCenter.getApp(), giftId, isB)
        return if (file.exists()) LocalGift(giftId, isB, file) else null
    }

    /** Whether the gift shows in the left docks: gifts with no dock data or the default position do. */
    @JvmStatic
    fun isGiftEnabled(giftId: Long?): Boolean = getGiftDockBean(giftId)?.isDefaultPosition ?: true

    /**
     * Where the animation that a count of [count] plays comes from and is stored (past
     * comboUpgradeCount the combo animation), whether or not it is on disk yet; null for a gift
     * with no known resource.
     */
    @JvmStatic
    fun getGiftResource(giftId: Long?, count: Int, comboUpgradeCount: Int): ResDownloadBean? {
        val id = giftId ?: return null
        val resource = synchronized(resources) { resources[id] } ?: return null
        val isB = comboUpgradeCount > 0 && count > comboUpgradeCount
        // When the chosen variant has no zip the result is null; the other variant is never used
        // in its place.
        val zip = (if (isB) resource.resource.zipB else resource.resource.zip) ?: return null
        return ResDownloadBean(id, resource.sourceType, zip.url, zip.md5, giftFile(XYUtilsCenter.getApp(), id, isB))
    }

    /** Whether the gift's animation can be played now, without a download. */
    @JvmStatic
    fun isAnimGiftAvailable(gift: l.f0.h.p.model.GiftBean): Boolean =
        gift.isAnimGift && getGiftInfo(gift.giftId, 1, gift.comboUpgradeCount) != null

    /**
     * Downloads one animation file on a background thread; onSuccess or onError is called there.
     * An existing file is kept unless [overwrite] is set.
     */
    @JvmStatic
    fun downloadSingleGift(context: Context, sourceId: Long, sourceType: Int, url: String?, md5: String?,
                           isComboB: Boolean, overwrite: Boolean, onSuccess: () -> Unit, onError: () -> Unit) {
        val target = giftFile(context, sourceId, isComboB)
        // These two early outcomes call back at once on the caller's thread.
        if (url.isNullOrBlank()) {
            onError()
            return
        }
        if (target.exists() && !overwrite) {
            onSuccess()
            return
        }
        Completable.fromAction {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) throw IllegalStateException("gift $sourceId: HTTP ${response.code()}")
                val bytes = body.bytes()
                // With no md5 there is no check; a given md5 is compared case-insensitively with
                // the lowercase hex digest.
                if (!md5.isNullOrBlank() && !md5.equals(md5Of(bytes), ignoreCase = true)) {
                    throw IllegalStateException("gift $sourceId: md5 mismatch")
                }
                target.parentFile?.mkdirs()
                // Written to a side file and then renamed, so a caller testing exists() never sees
                // a half-written target.
                val part = File(target.path + ".part")
                part.writeBytes(bytes)
                if (!part.renameTo(target)) throw IllegalStateException("gift $sourceId: can't store")
            }
        }.subscribeOn(Schedulers.io()).subscribe({ onSuccess() }, { onError() })
    }

    private fun giftFile(context: Context, giftId: Long, isComboB: Boolean): File =
        File(File(context.filesDir, "alpha_gift"), if (isComboB) "${giftId}_b.zip" else "$giftId.zip")

    private fun md5Of(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
