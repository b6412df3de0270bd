/*
 * Picks a target file and answers at once from a file already there that passes matches; otherwise
 * it starts a DownloadRequest into the folder and checks the finished file before telling the
 * listener. Without an md5, matches always returns true, so any existing file counts as a hit and
 * any finished download counts as success.
 */
package app.main.download.core

import android.content.Context
import app.share.download.core.request.DownloadRequest
import java.io.File
import java.security.MessageDigest

/**
 * Downloads url into the app's files/download folder (named by md5, or by the url's hash) and
 * checks the file against md5 when one is given; a file already there with that md5 is not
 * fetched again unless force is set.
 */
class FileDownloader(context: Context, private val url: String, private val md5: String?) {
    private val directory = File(context.filesDir, "download")

    fun download(listener: DownloadListener) = download(listener, false)

    fun download(listener: DownloadListener, force: Boolean) {
        // url.hashCode can be negative, but read as unsigned it is not, so -1 becomes
        // "4294967295". The same url always maps to the same name.
        val name = if (md5.isNullOrEmpty()) url.hashCode().toUInt().toString() else md5
        val target = File(directory, name)
        // A hit reports success without any progress call.
        if (!force && target.exists() && matches(target)) {
            listener.onDownloadSuccess(target.absolutePath, target.length())
            return
        }
        // Created before the request, which writes into this folder.
        directory.mkdirs()
        DownloadRequest.DownloadRequestBuilder(url, directory.absolutePath, name).build().start(object : app.share.download.core.DownloadListener() {
            override fun onSuccess(request: DownloadRequest) {
                val file = request.file
                if (matches(file)) {
                    listener.onDownLoadProgress(100)
                    listener.onDownloadSuccess(file.absolutePath, file.length())
                } else {
                    // A file that fails the check is removed before the failure is reported.
                    file.delete()
                    listener.onDownLoadFail()
                }
            }

            override fun onFailure(request: DownloadRequest) {
                listener.onDownLoadFail()
            }
        })
    }

    private fun matches(file: File): Boolean {
        if (md5.isNullOrEmpty()) return true
        // Reads the whole file into memory to compute the digest.
        val digest = MessageDigest.getInstance("MD5").digest(file.readBytes())
        // Each byte gives two lowercase hex digits, so 0x0a gives "0a".
        return digest.joinToString("") { "%02x".format(it) }.equals(md5, ignoreCase = true)
    }

    /**
     * Example: mask 2 runs with force false; mask 0 keeps the force that was passed.
     */
    companion object {
        /** The Kotlin default-argument form: bit 2 leaves force false. */
        @JvmStatic
        fun `download$default`(downloader: FileDownloader, listener: DownloadListener, force: Boolean, mask: Int, marker: Any?) =
            downloader.download(listener, if (mask and 2 != 0) false else force)
    }
}
