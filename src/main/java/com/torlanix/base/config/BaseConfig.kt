package com.torlanix.base.config

/** Settings of the shop's build: the name of the retail store its pickup option names, null for none. */
object BaseConfig {
    @JvmStatic
    var storeName: String? = null
}
