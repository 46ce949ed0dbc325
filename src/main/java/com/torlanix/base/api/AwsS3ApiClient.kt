package com.torlanix.base.api

import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Fetches the text of a file stored on S3 (e.g. multi-language HTML) by its full URL. */
object AwsS3ApiClient {
    /** The body text, or null when the request is unsuccessful. */
    suspend fun getContent(url: String): String? = withContext(Dispatchers.IO) {
        TorlaNixApiClient.httpClient.newCall(Request.Builder().url(url).build()).execute()
            .use { if (it.isSuccessful) it.body?.string() else null }
    }

    suspend fun fetchContent(url: String): String? = getContent(url)
}
