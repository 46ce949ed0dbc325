/*
 * Copies the url and title of LegacyDcWebArgs into an info builder's bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.LegacyDcWebArgs
import com.torlanix.nineyirouter.routeargs.write
import router.InfoBuilder

public class LegacyDcWebBundleWriter(
    private val args: LegacyDcWebArgs,
) : (InfoBuilder) -> Unit {
    override fun invoke(p1: InfoBuilder) {
        // Each invoke assigns a new Bundle and writes both values as String under the keys url and
        // title, which the receiving screen must read back.
        p1.bundle = Bundle().also { bundle ->
            String::class.java.write(
                bundle = bundle,
                value = args.url,
                key = "url",
            )
            String::class.java.write(
                bundle = bundle,
                value = args.title,
                key = "title",
            )
        }
    }
}
