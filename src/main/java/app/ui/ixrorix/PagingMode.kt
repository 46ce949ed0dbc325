/*
 * Names two paging modes: a normal load and a load-more.
 */
package app.ui.ixrorix

enum class PagingMode {
    NORMAL,
    LOAD_MORE,
}
