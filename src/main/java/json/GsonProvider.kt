package json

import com.google.gson.Gson
import com.torlanix.base.config.GsonConfig

/** The app's shared Gson, built from [config] (rebuilt when the config is replaced). */
object GsonProvider {
    private var cached: Gson? = null

    var config: GsonConfig = GsonConfig()
        set(value) {
            field = value
            cached = null
        }

    val gson: Gson
        get() = cached ?: config.createGson().also { cached = it }
}
