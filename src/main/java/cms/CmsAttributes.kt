/*
 * Builds one Gson that parses a JSON string standing where an object is expected as that object's
 * JSON text.
 */
package cms

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** CMS module attributes carry their content as JSON text; [gson] reads an object given as such a string from that text. */
object CmsAttributes {
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(object : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.rawType
            // Null leaves primitives, enums and java.* types such as String to Gson's own
            // adapters.
            if (raw.isPrimitive || raw.isEnum || raw.name.startsWith("java.")) return null
            // The delegate skips this factory, so reading does not loop back here.
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)
                // Any other token is read directly, and writing never changes.
                override fun read(reader: JsonReader): T =
                    if (reader.peek() == JsonToken.STRING) delegate.fromJson(reader.nextString()) else delegate.read(reader)
            }
        }
    }).create()
}
