package app.login2

import com.torlanix.base.config.AppConfig2

/** A picture path as a protocol-relative URL ("//host/path"): a bare path gets the web host. */
internal val String.fullUrl: String
    get() = if (startsWith("/") && !startsWith("//")) "//" + AppConfig2.getWebHost() + this else this
