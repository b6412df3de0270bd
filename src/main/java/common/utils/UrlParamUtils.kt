/*
 * Adds one query parameter to a link through Uri.Builder, which encodes both key and value.
 */
package common.utils

import android.net.Uri

object UrlParamUtils {
    /** The link with the query parameter key=value added; null when the link is empty. */
    @JvmStatic
    fun appendParam(url: String?, key: String, value: String): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // A parameter that already has this key stays; appendQueryParameter adds a second one and
        // does not replace it.
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString()
    }
}
