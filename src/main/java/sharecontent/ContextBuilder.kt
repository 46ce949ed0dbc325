package sharecontent

import app.launch.AppContextHolder
import app.navigation.AppPageType
import na.AppStrings

/** Builds the link that a shared page is opened by. */
object ContextBuilder {
    /**
     * A CMS page to share: its hash code and description. Its link is the app's own
     * `<scheme>://CmsCustomPage/<hash code>`, which the app's deep-link handling reads back as the
     * page type and the page.
     */
    class Params {
        var fragmentId: String? = null
        var description: String? = null

        fun createLink(): String =
            AppContextHolder.getContext().getString(AppStrings.ref_scheme) + "://" + AppPageType.CmsCustomPage.name + "/" + fragmentId.orEmpty()
    }
}
