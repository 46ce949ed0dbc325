package sidebar

import android.util.Log
import h0.f_2

/** Error handler of the sidebar query: errors next to data are logged and the data kept; errors without data fail the load. */
object SidebarErrorMapper : (List<f_2>, Any?) -> Unit {
    override fun invoke(errors: List<f_2>, data: Any?) {
        val message = errors.joinToString { it.message }
        if (data == null) throw IllegalStateException("sidebar query failed: $message")
        Log.w("bff/loadSidebar", message)
    }
}
