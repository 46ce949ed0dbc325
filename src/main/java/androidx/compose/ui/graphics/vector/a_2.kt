package androidx.compose.ui.graphics.vector

import java.util.UUID

/** A fresh unique id (for trace and event ids), as the shrunk code calls it. */
@Suppress("ClassName")
class a_2 {
    companion object {
        @JvmStatic
        fun b(): String = UUID.randomUUID().toString()
    }
}
