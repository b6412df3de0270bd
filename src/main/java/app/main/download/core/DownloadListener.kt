/*
 * Callbacks for FileDownloader with empty defaults; progress is only reported as 100, just before
 * success.
 */
package app.main.download.core

/** Told how a FileDownloader download went; every method does nothing unless overridden. */
interface DownloadListener {
    fun onDownLoadFail() {}

    fun onDownLoadProgress(progress: Int) {}

    fun onDownloadSuccess(filePath: String, fileLength: Long) {}
}
