/*
 * Creates a JalbeVik view for a context; FixNavBarContent passes the shared instance to
 * AndroidView as its factory.
 */
package app.quasatra.ui

import android.content.Context
import com.torlanix.jalbevik.view.JalbeVik

class JalbeVikFactory : (Context) -> JalbeVik {
    override fun invoke(context: Context): JalbeVik = JalbeVik(context)

    companion object {
        val instance = JalbeVikFactory()
    }
}
