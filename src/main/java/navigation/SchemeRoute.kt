package navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Opens one of the app's own scheme links inside the app, handing [bundle] to the screen it reaches. */
class SchemeRoute private constructor(private val link: String, private val bundle: Bundle?) {
    fun start(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        bundle?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class Builder(private val link: String) {
        var bundle: Bundle? = null

        fun build() = SchemeRoute(link, bundle)
    }
}
