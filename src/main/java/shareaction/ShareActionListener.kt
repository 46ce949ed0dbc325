package shareaction

/** Told when the share action of a screen's menu is tapped. */
interface ShareActionListener {
    fun onShare()
}
