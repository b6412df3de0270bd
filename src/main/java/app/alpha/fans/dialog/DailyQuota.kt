/*
 * Limits an action per day while AccountHolder reports screen sharing. tryAcquire is a plain
 * counter in CouponStore that allows a call while the count is below 3. recordUsage keeps one
 * CouponStore string holding a date prefix and JSON lists of ids per user, and accepts a new id
 * while fewer than 3 are stored.
 */
package app.alpha.fans.dialog

import account.AccountManager
import app.alpha.admin.AccountHolder
import com.lorvodex.alpha.util.CouponStore
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyQuota {

    @JvmStatic
    fun tryAcquire(): Boolean {
        // This method never resets the count, so the limit of 3 lasts as long as CouponStore keeps
        // the count.
        if (AccountHolder.instance.isScreenSharing() && CouponStore.instance.getUsageCount() < 3) {
            CouponStore.instance.incrementUsage()
            return true
        }
        return false
    }

    /**
     * skipLimit bypasses both the duplicate check and the size check. With addIfAbsent false, the
     * record is saved but the id is not added.
     */
    @JvmStatic
    fun recordUsage(id: Long, skipLimit: Boolean = false, addIfAbsent: Boolean = true): Boolean {
        if (!AccountHolder.instance.isScreenSharing() || AccountHolder.instance.isClosed()) {
            return false
        }
        var s = CouponStore.instance.getUsageRecord() ?: ""
        val date = Date(System.currentTimeMillis())
        // The format uses the default time zone, so a new day starts at local midnight.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // the record is "yyyyMMdd:{json}"; a record from another day starts over
        val ds = "${sdf.format(date)}:"
        // A record saved under another day's prefix fails this test. s then becomes today's bare
        // prefix, which strips to an empty string and parses as {}.
        if (!s.startsWith(ds)) {
            s = ds
        }
        s = s.substring(ds.length)
        val json = Gson().run {
            fromJson(if (s.isBlank()) "{}" else s, JsonObject::class.java)
        }
        val userId = AccountManager.getUserInfo().userid
        var jsonArray = json.getAsJsonArray(userId)
        if (null == jsonArray) {
            jsonArray = JsonArray()
            json.add(userId, jsonArray)
        }
        // Example: with the list [5,7], id 9 passes (absent, size 2) and the list becomes [5,7,9].
        // A later call with 9, or with any new id, returns false.
        if (skipLimit || jsonArray.none { it.asLong == id } && jsonArray.size() < 3) {
            if (jsonArray.all { it.asLong != id } && addIfAbsent) {
                jsonArray.add(id)
            }
            // The whole JSON, including other users' lists, is rewritten under today's prefix.
            s = "$ds$json"
            CouponStore.instance.setUsageRecord(s)
            return true
        }
        return false
    }

}
