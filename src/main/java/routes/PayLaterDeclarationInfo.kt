package routes

import com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs
import router.InfoBuilder

/** Routes to the pay-later declaration page with its [args], shown in the container [containerId]. */
class PayLaterDeclarationInfo(private val args: PayLaterDeclarationFragmentArgs, private val containerId: Int) : (InfoBuilder) -> Unit {
    override fun invoke(info: InfoBuilder) {
        info.withBundle(args.toBundle())
        info.fragmentArgs.containerId = containerId
    }
}
