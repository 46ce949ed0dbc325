package activityargs

import android.content.Intent
import android.os.Bundle

/** Lazily reads an intent's route arguments through the args class's static fromBundle(Bundle). */
inline fun <reified T : Any> Intent.args(): Lazy<T> = lazy {
    T::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, extras ?: Bundle()) as T
}
