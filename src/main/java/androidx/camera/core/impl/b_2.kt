package androidx.camera.core.impl

/** String joining as the shrunk code calls it: the two parts one after the other. */
@Suppress("ClassName")
class b_2 {
    companion object {
        @JvmStatic
        fun a(first: String?, second: String?): String = first + second
    }
}
