/*
 * Fetches a url with one shared OkHttp client, made on first use, and decodes the body, mapping
 * every failure to null.
 */
package app.core.widgets.image.cache.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.OkHttpClient
import okhttp3.Request

/** Loads an image from its URL and decodes it, blocking the calling thread; null when it can't be had. */
object BitmapLoader {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun load(url: String): Bitmap? = try {
        // Blocks until the body is read; use closes the response on every path.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val bytes = response.body()?.bytes()
            if (response.isSuccessful && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
        }
    } catch (e: Exception) {
        null
    }
}
