/*
 * Creates the Android HttpClient on the OkHttp engine, applying commonConfig first and then,
 * outside debug builds, an OkHttp CertificatePinner.
 */
package com.quasatra.app.morpheus.httpclient

import com.quasatra.app.morpheus.getPlatform
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.cookies.CookiesStorage
import okhttp3.CertificatePinner

/*
 * Non-debug builds pin every certificate for the given domain and for each entry of domainList.
 */
fun ktorClient(cookiesStorage: CookiesStorage, domain: String): HttpClient {
    return HttpClient(OkHttp) {
        commonConfig(cookiesStorage)
        // Debug builds skip the engine block, so their connections get no pin check.
        if (!getPlatform().isDebugBuild()) {
            engine {
                config {
                    // SSL Pinning
                    val certificatePinner =
                        CertificatePinner.Builder().apply {
                            certificateList.forEach { certificate ->
                                val temp = certificate
                                add(domain, temp)
                                // This lambda's parameter shadows the function's domain, so here
                                // domain means the domainList entry; OkHttp accepts a host when
                                // any one of its pins matches.
                                domainList.forEach { domain ->
                                    add(domain, temp)
                                }
                            }
                        }.build()
                    certificatePinner(certificatePinner)
                }
            }
        }
    }
}
