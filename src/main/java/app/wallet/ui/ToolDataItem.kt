/*
 * Groups a drawable id, a title id and a ManageNavigateType into one value.
 */
package app.wallet.ui

data class ToolDataItem(val drawableInt: Int, val titleId: Int, val type: ManageNavigateType)
