/*
 * Builds shared Ktor client setup for every platform engine: a host list and SHA-256 pin strings
 * used by the Android client, plus an extension that installs timeout, JSON, logging, user agent,
 * response observer and cookie plugins. Platform code creates an HttpClient with its own engine,
 * calls commonConfig inside the builder, and may then add engine-specific settings such as
 * pinning.
 */
package com.quasatra.app.morpheus.httpclient

import com.quasatra.app.morpheus.getPlatform
import io.github.aakira.napier.Napier
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Each of these hosts receives every entry of certificateList when the Android client pins in
 * non-debug builds.
 */
val domainList = listOf("fts-api.appvendor.example", "static.appvendor.example")

/**
 * Entries use OkHttp's "sha256/" pin format and are added one by one in list order, repeats
 * included.
 */
val certificateList = listOf(
    "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
    "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
    "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
    "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
    "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
    "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
    "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
    "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
    "sha256/tYU57KoTkhzNuA0400h1/eZHHFoVnZvu8vpvmZg71hE=",
    "sha256/tYU57KoTkhzNuA0400h1/eZHHFoVnZvu8vpvmZg71hE=",
    "sha256/ZLtb2AMR+j9TvZlATKuHYq1uBIRH0Kl/IZ/OyhZh83w=",
    "sha256/ZLtb2AMR+j9TvZlATKuHYq1uBIRH0Kl/IZ/OyhZh83w=",
    "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=",
    "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=",
    "sha256/G9pa//g3gTgL9wgZj599LbHgZ/FLuep7rnCqwLAwXns=",
    "sha256/G9pa//g3gTgL9wgZj599LbHgZ/FLuep7rnCqwLAwXns=",
    "sha256/fFO133kTXZr2GV72u3OrmMLImVC4krGS3/14TbklpBw=",
    "sha256/fFO133kTXZr2GV72u3OrmMLImVC4krGS3/14TbklpBw=",
    "sha256/s5SRPmhQ/9M4pBTJFJbNff5De6KuZpZr6r1/ZkgUbbE=",
    "sha256/F3CN/yt/rsnLG1IV67JCHZewVDyTb6ydbgK5LyDlxwc=",
    "sha256/F3CN/yt/rsnLG1IV67JCHZewVDyTb6ydbgK5LyDlxwc=",
    "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
    "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
    "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=",
)

/**
 * Applies to the receiver and returns it, so a caller can chain further settings after it.
 */
fun HttpClientConfig<*>.commonConfig(cookiesStorage: CookiesStorage): HttpClientConfig<*> = apply {
    install(HttpTimeout) {
        // The limit spans the whole request, so a call taking longer than 8000 ms fails with a
        // timeout exception instead of hanging.
        requestTimeoutMillis = 8000
    }
    install(ContentNegotiation) {
        json(
            Json {
                // Lenient parsing accepts relaxed JSON, and ignored unknown keys let responses
                // carry extra fields without breaking decoding.
                isLenient = true
                ignoreUnknownKeys = true
            },
        )
    }
    install(Logging) {
        logger = object : Logger {
            override fun log(message: String) {
                // Every Ktor log line goes to Napier at debug level with a "[KERNEL]" prefix for
                // filtering.
                Napier.d { "[KERNEL] ktor http client -> $message" }
            }
        }
        // ALL logs headers and bodies of each request and response.
        level = LogLevel.ALL
    }
    install(UserAgent) {
        // Platform name and SDK come from getPlatform at client construction time.
        agent = "Morpheus Ktor client platform=(${getPlatform().name}, sdk=${getPlatform().deviceSdk}"
    }
    install(ResponseObserver) {
        onResponse { response ->
        }
    }
    install(HttpCookies) {
        // Cookies live in the caller's storage, so clients built with the same storage share them.
        this.storage = cookiesStorage
    }
}
