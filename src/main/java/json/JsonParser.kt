package json

import com.google.gson.Gson
import com.google.gson.JsonParser as GsonParser

/**
 * Reads a JS bridge message: the member under key is mapped to type, or the whole fallback text
 * when the message has no such member.
 */
object JsonParser {
    private val gson = Gson()

    fun <T> parse(json: String?, key: String, fallback: String?, type: Class<T>): T {
        val element = json?.let { GsonParser.parseString(it) }
            ?.takeIf { it.isJsonObject }?.asJsonObject?.get(key)
        return if (element != null) gson.fromJson(element, type) else gson.fromJson(fallback, type)
    }
}
