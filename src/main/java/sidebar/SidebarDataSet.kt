package sidebar

/**
 * The set of data required to represent the sidebar
 */
interface SidebarDataSet : SidebarData
