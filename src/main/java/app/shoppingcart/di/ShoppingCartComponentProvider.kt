/*
 * Holds one shared shopping cart component; assign it before get(), since reading an unset
 * lateinit throws.
 */
package app.shoppingcart.di

object ShoppingCartComponentProvider {
    lateinit var shoppingCartComponent: ShoppingCartComponent

    @JvmStatic
    fun get(): ShoppingCartComponent = shoppingCartComponent
}
