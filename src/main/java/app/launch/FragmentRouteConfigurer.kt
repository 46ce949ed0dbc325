/*
 * Configures a route for ContentFragmentHolderActivity. It copies the redirect args' bundle into
 * the route when one is present. It then registers a LoginInterceptor entry that uses
 * InnerToOuterTransformer.instance and a BeforeFailHandler bound to the activity. The args are
 * read lazily on each invoke, so they must be available by that call.
 */
package app.launch

import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import navargs.ActivityArgsLazy
import router.InfoBuilder

class FragmentRouteConfigurer : (InfoBuilder) -> Unit {
    private val argsProvider: ActivityArgsLazy<ContentRedirectActivityArgs>
    private val activity: ContentFragmentHolderActivity

    constructor(
        args: ActivityArgsLazy<ContentRedirectActivityArgs>,
        activity: ContentFragmentHolderActivity,
    ) : super() {
        this.argsProvider = args
        this.activity = activity
    }

    override fun invoke(info: InfoBuilder) {
        val contentRedirect = argsProvider.value
        if ((contentRedirect.bundle != null)) {
            info.withBundle(argsProvider.value.bundle!!)
        }
        info.withInterceptInfo(LoginInterceptor::class) {
            innerToOuter(InnerToOuterTransformer.instance)
            interceptInfo.beforeFail = BeforeFailHandler(activity)
        }
    }
}
