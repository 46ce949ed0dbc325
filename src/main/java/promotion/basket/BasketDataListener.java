package promotion.basket;

/**
 * What a basket response is handed to: BasketLayoutObserver updates the layout of the
 * BasketLayout.BasketLayoutListener it is given.
 */
public interface BasketDataListener {
}
