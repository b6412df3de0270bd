/*
 * Maps a resource URL to a file under the app cache's resource_cache folder and tells whether a
 * usable local copy is there. fileFor names the copy by HashUtil.md5 of the whole URL string.
 * getCachedFile uses that naming for remote URLs, but reads file: URLs and scheme-less strings as
 * paths directly.
 */
package resource.cache

import android.net.Uri
import app.util.io.HashUtil
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * Local copies of remote resources (the animations of a onebox easter egg), kept in the app's
 * cache folder under the MD5 of their URL. A resource is cached once its file is there and not
 * empty; a file: URL (or a plain path) of an existing file is its own copy.
 */
object ResourceFileCache {

    private const val DIRECTORY = "resource_cache"

    /**
     * Each call builds a new File from the app's current cacheDir; nothing here creates the
     * folder.
     */
    @JvmStatic
    fun directory(): File = File(XYUtilsCenter.getApp().cacheDir, DIRECTORY)

    /** Where the copy of [url] is kept. */
    @JvmStatic
    fun fileFor(url: String): File = File(directory(), HashUtil.md5(url))

    /** The local copy of [url], or null when there is none yet. */
    @JvmStatic
    fun getCachedFile(url: String?): File? {
        // A null or empty URL never reaches Uri.parse and means no copy.
        if (url.isNullOrEmpty()) {
            return null
        }
        val uri = Uri.parse(url)
        val file = when (uri.scheme) {
            "file" -> File(uri.path ?: return null)
            // A plain path such as /x/a.json parses with no scheme, so it is taken as the file
            // itself instead of being hashed.
            null -> File(url)
            else -> fileFor(url)
        }
        // A missing path, a directory and a zero-length file all count as not cached.
        return if (file.isFile && file.length() > 0) file else null
    }
}
