/*
 * Holds one LaunchStore, created together with each BackInStockStore.
 */
package app.backinstock.list

import launch.LaunchStore

internal class BackInStockStore {
    val store = LaunchStore()
}
