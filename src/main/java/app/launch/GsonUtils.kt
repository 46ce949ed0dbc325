package app.launch

import com.google.gson.Gson

/** Converts [obj] to an instance of [type] by round-tripping it through JSON. */
fun <T : Any> Gson.fromJsonCopy(obj: Any?, type: Class<T>): T = fromJson(toJson(obj), type)
