package webscope

/**
 * Told when the page starts a download.
 */
fun interface DownloadListener {
    fun onDownload(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long)
}
