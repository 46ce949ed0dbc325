/*
 * Callback that receives an order item to add to the shopping cart.
 */
package app.promotion;

import app.navigation.OrderItem;

public interface AddShoppingCartListener {
	public void onAddToCart(OrderItem orderItem);
}
