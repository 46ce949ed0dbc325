package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The generic adapters: Kotlin classes read and written by their constructors and @Json names. */
class AdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
