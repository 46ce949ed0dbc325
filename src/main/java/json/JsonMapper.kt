package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** A JSON mapper built from the adapters and factories its [Builder] was given, in that order. */
class JsonMapper(builder: Builder) {
    val moshi: Moshi = builder.moshiBuilder.build()

    class Builder {
        internal val moshiBuilder = Moshi.Builder()

        /** An adapter object with @FromJson / @ToJson methods. */
        fun addAdapter(adapter: Any) = apply { moshiBuilder.add(adapter) }

        fun addFactory(factory: JsonAdapter.Factory) = apply { moshiBuilder.add(factory) }
    }
}
