/*
 * Reads a video id from YouTube watch, embed or youtu.be URLs for thumbnailUrl.
 */
package app.view.helper

import android.net.Uri
import java.util.regex.Pattern

class YouTubeUrlParser(val url: String) {

    val thumbnailUrl: String? get() = getVideoId()?.let {
        "https://img.youtube.com/vi/%s/0.jpg".format(it)
    }

    fun getVideoId(): String? {
        var videoId: String? = ""
        val uri = Uri.parse(url)

        if (uri.host != null && (url.matches("(https|http)://www.youtube.com/watch\\?v=(.*[^/])/{0,1}".toRegex()))) {
            videoId = uri.getQueryParameter("v")
        } else if (uri.host != null && url.matches("(https|http)://www.youtube.com/embed/(.*[^/])/{0,1}".toRegex())) {
            val pattern = Pattern.compile("/embed/(.*[^/])/{0,1}")
            val keys = pattern.matcher(uri.path ?: "")
            // Keeps the last match; for path /embed/abc the id is abc.
            while (keys.find()) {
                videoId = keys.group(1)
            }
        } else if (uri.host != null && uri.host!!.contains("youtu.be")) {
            // Removes every slash from the path, e.g. /abc gives abc.
            videoId = uri.path?.replace("/", "")
        }

        return videoId
    }

    fun isYoutubeUrl(): Boolean {
        val host = Uri.parse(url).host
        // Substring checks, so any host containing youtube, such as m.youtube.com, counts.
        return host != null && (host.contains("youtube") || host.contains("youtu.be"))
    }
}
