/*
 * Fetches configuration JSON and script text over HTTP for the app's domain, workspace and
 * channel, and returns decoded models or raw script strings. Every request goes through one
 * HttpClient and carries the Authorization header built from authCookie. Each request targets
 * either the config API base or the static resource host, both fixed at construction from
 * InfraHosts or serverType. JSON bodies are decoded with the shared json instance into the
 * aggregate model types. On a failed status, some methods throw, getRouteMatchedInfo returns null,
 * and several decode the body without checking the status. No call depends on an earlier one, and
 * domain and workspaceId are read from appGlobal at each request.
 */
package com.quasatra.app.morpheus.core.infraservice

import com.quasatra.app.morpheus.ServerType
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.core.exception.DCUnavailableException
import com.quasatra.app.morpheus.httpclient.ktorClient
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.aggregate.DCReadComponentRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadInitConfigTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadPageRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadRouteRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCReadTagRelatedTypeRawData
import com.quasatra.app.morpheus.model.aggregate.DCRouteListTypeRaw
import com.quasatra.app.morpheus.model.aggregate.DCRouteMatched
import com.quasatra.app.morpheus.model.aggregate.RouteData
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.buildHeaders
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.nullable

/**
 * Unless a client is passed in, the HttpClient is built from appGlobal's cookie storage and
 * domain, so cookies set by responses are kept in that storage.
 */
class InfraService(
    private val appGlobal: AppGlobal,
    private val httpClient: HttpClient = ktorClient(appGlobal.cookiesStorage, appGlobal.domain),
    private val serverType: ServerType,
    private val defaultLang: String = "",
    val authCookie: String?
) {
    /**
     * Built once at construction and appended to every request. The Authorization header is added
     * only when authCookie is neither null nor empty; otherwise the set is empty and requests go
     * out without it.
     */
    private val authHeaders = buildHeaders { if (!authCookie.isNullOrEmpty()) append(HttpHeaders.Authorization, authCookie) }

    /**
     * API base: the app's FTS host setting (InfraHosts) when set, else chosen by serverType; every
     * config endpoint below is built from it.
     */
    private val hostName = InfraHosts.ftsHost?.let { "${it.trimEnd('/')}/dc" } ?: when (serverType) {
        ServerType.Development -> "https://fts-api.qa.shopdev.example/dc"
        ServerType.Production -> "https://fts-api.shop.example/dc"
    }

    /**
     * Static scripts come from a separate host (the app's static host setting when set) and path,
     * both otherwise chosen by serverType.
     */
    private val staticResourceHostName = InfraHosts.staticHost?.trimEnd('/') ?: when (serverType) {
        ServerType.Development -> "https://static.qa.shopdev.example"
        ServerType.Production -> "https://static.shop.example"
    }

    /**
     * Unlike the static host, this path has no InfraHosts override and always follows serverType.
     */
    private val staticResourcePath = when (serverType) {
        ServerType.Development -> "/design-cloud/static/userSite/resource/qa"
        ServerType.Production -> "/design-cloud/static/userSite/resource/prod"
    }

    /**
     * Sent as the channel query parameter by the component, page, route and route-list calls.
     */
    val channel: String = "AppWebView"

    /**
     * A getter rather than a stored copy, so a later change to appGlobal.domain shows up in the
     * next request.
     */
    private val domain: String get() = appGlobal.domain

    /**
     * A null workspaceId is sent as an empty parameter value rather than being left out.
     */
    private val workspaceId: String get() = appGlobal.workspaceId.orEmpty()

    suspend fun getComponentRelatedConfig(
        componentId: String
    ): DCReadComponentRelatedTypeRaw {
        // The url {} block appends componentId after "related". For example, componentId "abc"
        // gives ".../config/component/related/abc?channel=AppWebView".
        val response = httpClient.get {
            url("$hostName/api/v1/config/component/related")
            headers.appendAll(authHeaders)
            url {
                appendPathSegments(componentId)
                parameter("channel", channel)
            }
        }

        // The status is not checked here, so any body that arrives is decoded; a body that does
        // not match the type makes decodeFromString throw.
        val body = response.bodyAsText()

        return json.decodeFromString(
            deserializer = DCReadComponentRelatedTypeRaw.serializer(),
            string = body
        )
    }

    suspend fun getInitConfig(): DCReadInitConfigTypeRaw? {
        val response = httpClient.get {
            url("$hostName/api/v1/config/init")
            headers.appendAll(authHeaders)
            parameter("domain", domain)
        }

        if (response.status.isSuccess()) {
            val body = response.bodyAsText()

            // The nullable serializer lets a JSON null body come back as a null result instead of
            // failing.
            return json.decodeFromString(
                deserializer = DCReadInitConfigTypeRaw.serializer().nullable,
                string = body
            )
        } else {
            // A 404 is reported as DCUnavailableException so callers can tell it apart from other
            // failed statuses, which become ResponseException.
            throw when (response.status.value) {
                404 -> DCUnavailableException(response.toString())
                else -> ResponseException(response, "status = ${response.status}")
            }
        }
    }

    suspend fun getJmespathScript(): String {
        val response = httpClient.get {
            // With no static host override in Development, this resolves to the qa host plus
            // "/design-cloud/static/userSite/resource/qa/latest/jmespath-app.js". The auth headers
            // go to this host too.
            url("$staticResourceHostName$staticResourcePath/latest/jmespath-app.js")
            headers.appendAll(authHeaders)
        }

        if (response.status.isSuccess()) {
            val body = response.bodyAsText()

            return body
        } else {
            throw ResponseException(response, "get jmespath failed, status = ${response.status}")
        }
    }

    suspend fun getPageByTag(tag: String): DCReadTagRelatedTypeRawData {
        val response = httpClient.get {
            url("$hostName/api/v1/config/page/related/tags")
            headers.appendAll(authHeaders)
            parameter("tags", tag)
            // The lang parameter is always defaultLang here, since this method takes no lang
            // argument.
            parameter("lang", defaultLang)
            parameter("domain", domain)
            parameter("workspaceId", workspaceId)
        }

        val body = response.bodyAsText()

        val root = json.decodeFromString(
            deserializer = DCReadTagRelatedTypeRaw.serializer(),
            string = body
        )
        // Only the first entry is returned; an empty data list makes this index throw.
        return root.data[0]
    }

    suspend fun getPageRelatedConfig(pageId: String): DCReadPageRelatedTypeRaw {
        val response = httpClient.get {
            url("$hostName/api/v1/config/page/related")
            headers.appendAll(authHeaders)
            url {
                // pageId becomes the last path segment, as componentId does in
                // getComponentRelatedConfig.
                appendPathSegments(pageId)
                parameter("channel", channel)
            }
        }

        val body = response.bodyAsText()

        return json.decodeFromString(
            deserializer = DCReadPageRelatedTypeRaw.serializer(),
            string = body
        )
    }

    suspend fun getRouteMatchedInfo(path: String, lang: String?): DCRouteMatched? {
        val response = httpClient.get {
            url("$hostName/api/v1/config/route/matched-route")
            headers.appendAll(authHeaders)
            parameter("path", path)
            parameter("channel", channel)
            parameter("domain", domain)
            parameter("lang", lang ?: defaultLang)
        }

        // A failed status yields null instead of an exception, so callers must treat null as "no
        // matched route".
        if (response.status.isSuccess()) {
            val body = response.bodyAsText()

            return json.decodeFromString(
                deserializer = DCRouteMatched.serializer(),
                string = body
            )
        } else {
            return null
        }
    }

    suspend fun getRoutePathScript(): String {
        val response = httpClient.get {
            // Same host and path rule as getJmespathScript, but for the route-path script.
            url("$staticResourceHostName$staticResourcePath/latest/route-path-app.js")
            headers.appendAll(authHeaders)
        }

        if (response.status.isSuccess()) {
            val body = response.bodyAsText()
            return body
        } else {
            throw ResponseException(response, "getRoutePathScript failed, status = ${response.status}")
        }
    }

    suspend fun getRouteRelatedConfig(path: String, lang: String?): DCReadRouteRelatedTypeRaw {
        val response = httpClient.get {
            url("$hostName/api/v1/config/route/view")
            headers.appendAll(authHeaders)
            parameter("path", path)
            // A null lang falls back to defaultLang, which may itself be an empty string.
            parameter("lang", lang ?: defaultLang)
            parameter("channel", channel)
            parameter("domain", domain)
        }

        val body = response.bodyAsText()

        return json.decodeFromString(
            deserializer = DCReadRouteRelatedTypeRaw.serializer(),
            string = body
        )
    }

    suspend fun getRoutingMap(): Map<String, RouteData> {
        val response = httpClient.get {
            url("$hostName/api/v1/config/route/list")
            headers.appendAll(authHeaders)
            parameter("channel", channel)
            parameter("domain", domain)
        }

        val body: String
        // A failed status throws before any decoding, so the map is never built from an error
        // body.
        if (response.status.isSuccess()) {
            body = response.bodyAsText()
        } else {
            throw ResponseException(response, "status = ${response.status}")
        }

        val decodeResult = json.decodeFromString(
            deserializer = DCRouteListTypeRaw.serializer(),
            string = body
        )

        val routingMap = mutableMapOf<String, RouteData>()
        // Routes are keyed by path. If two routes share a path, the later one in the list replaces
        // the earlier one.
        for (route in decodeResult.routes) {
            routingMap[route.path] = route
        }
        return routingMap
    }
}
