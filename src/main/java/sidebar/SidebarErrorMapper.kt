package sidebar

import android.util.Log
import com.apollographql.apollo.api.Error

/** Error handler of the sidebar query: errors next to data are logged and the data kept; errors without data fail the load. */
object SidebarErrorMapper : (List<Error>, Any?) -> Unit {
    override fun invoke(errors: List<Error>, data: Any?) {
        val message = errors.joinToString { it.message }
        if (data == null) throw IllegalStateException("sidebar query failed: $message")
        Log.w("bff/loadSidebar", message)
    }
}
