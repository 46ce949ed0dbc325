package gifts

/** What a CMS page's host lets the page change on its screen: the floating toolbox. */
interface GiftSelectorActions {
    fun hideToolbox()
}
