package app.launch

import app.navigation.AppPageType

/** Keep only third-party pay result pages (confirm/cancel). */
object ThirdPartyPayFilter : (String) -> Boolean {
    /**
     * True only for the confirm or cancel page types; every other parsed page type is filtered
     * out.
     */
    override fun invoke(pushString: String) =
        AppPageType.from(pushString) == AppPageType.ThirdPartyPayConfirm ||
            AppPageType.from(pushString) == AppPageType.ThirdPartyPayCancel
}
