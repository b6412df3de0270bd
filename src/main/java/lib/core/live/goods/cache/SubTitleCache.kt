/*
 * Keeps each key's map of selling points as one JSON string in a private SharedPreferences file.
 * save overwrites the whole map, and load reads it back in insertion order.
 */
package lib.core.live.goods.cache

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.utils.XYUtilsCenter

/** The host's goods selling points kept on the device (contract id to text), one JSON map under a key. */
object SubTitleCache {
    private const val PREFS = "alpha_goods_sub_titles"

    @JvmStatic
    fun load(key: String): MutableMap<String, String> {
        val json = prefs().getString(key, null) ?: return LinkedHashMap()
        return try {
            // Missing, unreadable or JSON null data all give an empty map, never null.
            Gson().fromJson<MutableMap<String, String>>(json, object : TypeToken<LinkedHashMap<String, String>>() {}.type) ?: LinkedHashMap()
        } catch (e: RuntimeException) {
            LinkedHashMap()
        }
    }

    @JvmStatic
    fun save(key: String, subTitles: Map<String, String>) {
        // apply writes to disk in the background, and the new value is readable at once.
        prefs().edit().putString(key, Gson().toJson(subTitles)).apply()
    }

    private fun prefs() = XYUtilsCenter.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
