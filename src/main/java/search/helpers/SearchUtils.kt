/*
 * Gathers static search helpers for count and byte-length formatting, id generation, location
 * encoding, and small threading and layout tasks. The only shared state is cachedLocation. It
 * starts as the encoding of (0, 0) and is replaced by each getLocationString call that finds a
 * context. The threading helpers differ in where work runs: runOnIdle uses the calling thread's
 * idle queue, postToView uses the view's queue, and runSyncTask uses the io scheduler and finishes
 * on the main thread.
 */
package search.helpers

import account.AccountManager
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import location.LocationHelper
import app.core.platform.thread.SchedulerProvider
import java.math.BigInteger
import java.util.Locale
import kotlin.math.roundToInt

object SearchUtils {

    @JvmField
    var cachedLocation = encodeLocation(0f, 0f)

    @JvmStatic
    fun runOnIdle(r: Runnable) {
        // The calling thread must have a Looper. Returning false removes the idle handler, so r
        // runs once, the next time the queue goes idle.
        Looper.myQueue().addIdleHandler {
            r.run()
            false
        }
    }

    /**
     * Cuts [text] to at most [maxBytes] display bytes (an ASCII character counts 1, any other 2)
     * and marks a cut with "...": "abcdef" at 4 gives "abcd...".
     */
    @JvmStatic
    fun truncateBytes(text: String, maxBytes: Int): String {
        var bytes = 0
        text.forEachIndexed { index, c ->
            bytes += if (c.code < 0x80) 1 else 2
            if (bytes > maxBytes) return text.substring(0, index) + "..."
        }
        return text
    }

    /** Whether the note list folds after 25 notes behind a "show more" marker (experiment). */
    @JvmStatic
    fun isNoteFoldEnabled(): Boolean = (app.abtest.AbTestProvider.getAbTest().getValue("android_search_note_fold", Int::class) as Number).toInt() > 0

    @JvmStatic
    fun isPrivacyGranted(): Boolean {
        // True only when AccountManager reports both not logged in and activated.
        return !AccountManager.isLoggedIn() && AccountManager.isActivated()
    }

    /**
     * Builds a base-36 id from the current time followed by a random long.
     */
    fun generateId(): String {
        val uuid = System.currentTimeMillis()
        val impressionIdParam = (Math.random() * Long.MAX_VALUE).toLong()
        // Packs the time and then the random value big-endian into 16 bytes. Masking with
        // Long.MAX_VALUE clears the top bit of the first byte, so BigInteger reads a non-negative
        // number and the base-36 text has no minus sign.
        val byteId = ByteArray(16).apply {
            for (i in 0 until 8) {
                val shift = (56 - i * 8)
                this[i] = (uuid and Long.MAX_VALUE ushr shift).toByte()
                this[i + 8] = (impressionIdParam and Long.MAX_VALUE ushr shift).toByte()
            }
        }
        return BigInteger(byteId).toString(36)
    }

    /**
     * Returns the coordinates as a Base64 encoded JSON object.
     */
    fun encodeLocation(latitude: Float, longitude: Float): String {
        // Locale.US keeps a dot as the decimal separator, and %f writes six decimals. The second
        // parameter fills the "latitude" key and the first fills the "longitude" key.
        val ssid = String.format(
            Locale.US,
            "{\"latitude\":%f,\"longitude\":%f}",
            longitude,
            latitude
        ).toByteArray()

        // Base64.DEFAULT wraps lines and ends the text with a newline.
        return Base64.encodeToString(ssid, Base64.DEFAULT)
    }

    fun formatCount(count: Long): String {
        return when {
            // Zero and negatives give an empty string, and counts up to 9999 keep a trailing
            // space. Both remaining branches show ten-thousands with one decimal: 12345 gives "1.2
            // 万".
            count <= 0 -> ""
            count <= 9999 -> String.format("%d ", count)
            count <= 94999 -> String.format("%.1f 万", (count / 10000f))
            else -> String.format("%.1f 万", (count / 10000f))
        }
    }

    /**
     * 格式化长短整型的数字, 支持万、亿（个万和个亿）
     * @param count 数量, 以单位计算
     * @param uppercase 是否转大写, 以英文W和Y代替中文万和亿
     */
    /** The Kotlin default-argument call as Java callers write it (bit 2 leaves [uppercase] false). */
    @JvmStatic
    fun formatCountWithUnit(utils: SearchUtils, count: Int, uppercase: Boolean, mask: Int, marker: Any?): String =
        utils.formatCountWithUnit(count.toLong(), if (mask and 2 != 0) false else uppercase)

    fun formatCountWithUnit(count: Long, uppercase: Boolean = false): String {
        val wan = if (uppercase) "W" else "万"
        val yi = if (uppercase) "Y" else "亿"
        // From 10^8 up, one rounded decimal of 亿 is shown: 123456789 has 12345 ten-thousands, so
        // yiCount is 1 and 2345/1000 rounds to 2, giving "1.2亿". Rounding can carry, so 19999
        // gives "2.0万", while a zero decimal is dropped, so 10000 gives "1万".
        return when {
            count < 10000 -> count.toString()
            count / 10000 >= 10000 -> {
                count.div(10000).div(10000).let { yiCount ->
                    count.div(10000).rem(10000).div(1000.0).roundToInt().let { qian ->
                        if (qian > 0) "${yiCount + qian.div(10.0)}$yi" else "$yiCount$yi"
                    }
                }
            }
            else -> {
                count.div(10000).let { wanCount ->
                    count.rem(10000).div(1000.0).roundToInt().let { qian ->
                        if (qian > 0) "${wanCount + qian.div(10.0)}$wan" else "$wanCount$wan"
                    }
                }
            }
        }
    }

    fun formatCountString(countStr: String): String {
        // Non-numeric or out-of-range text gives an empty string instead of throwing.
        return countStr.toLongOrNull()?.let {
            formatCount(it)
        } ?: ""
    }

    fun postToView(postView: View, runnable: Runnable) {
        // The runnable runs later through the view's message queue, not inline.
        postView.post { runnable.run() }
    }

    fun runSyncTask(syncTask: () -> Unit) {
        // syncTask runs on the io scheduler. Success is observed on the main thread and does
        // nothing, and a thrown error is only printed. The UNBOUND scope ties the subscription to
        // no lifecycle.
        Single.create<Unit> {
            syncTask()
            it.onSuccess(Unit)
        }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({
            }, {
                it.printStackTrace()
            })
    }

    fun createFullSpanLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.isFullSpan = true
        return layoutParams
    }

    fun getLocationString(): String {
        val mContext = XYUtilsCenter.c()
        // Without a context, the previous cachedLocation is returned. Longitude goes first because
        // encodeLocation writes its second parameter under "latitude", so each key gets the
        // matching value. With no last location, the cache resets to (0, 0).
        if (mContext != null) {
            val location = LocationHelper.get(mContext).lastLocation()
            cachedLocation = if (location != null) {
                encodeLocation(location.longtitude.toFloat(), location.latitude.toFloat())
            } else {
                encodeLocation(0f, 0f)
            }
        }
        return cachedLocation
    }


}
