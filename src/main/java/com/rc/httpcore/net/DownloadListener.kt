package com.rc.httpcore.net

/**
 * Callbacks of a DownloadTask, on the main thread.
 */
interface DownloadListener {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onFailed(msg: String?)
    fun onPaused()
    fun onCanceled()
}
