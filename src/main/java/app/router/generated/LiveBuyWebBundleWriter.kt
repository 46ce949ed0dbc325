/*
 * Puts the live buy page's url, the only field copied from LiveBuyWebActivityArgs, into a new
 * Bundle under the key url and sets that Bundle on the builder.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.LiveBuyWebActivityArgs
import com.torlanix.nineyirouter.routeargs.write
import router.InfoBuilder

public class LiveBuyWebBundleWriter(
    private val args: LiveBuyWebActivityArgs,
) : (InfoBuilder) -> Unit {
    override fun invoke(p1: InfoBuilder) {
        p1.bundle = Bundle().also { bundle ->
            String::class.java.write(
                bundle = bundle,
                value = args.url,
                key = "url",
            )
        }
    }
}
