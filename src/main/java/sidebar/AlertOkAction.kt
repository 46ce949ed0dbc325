package sidebar

/** The side-menu status store used while multi-layer categories are off: it keeps nothing and is never enabled. */
object AlertOkAction : SidebarStatusRepository {
    override fun isEnabled(): Boolean = false
    override fun clear() {}
    override fun setEnabled(enabled: Boolean) {}
}
