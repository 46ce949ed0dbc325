/*
 * Mutable pairing of a basket item with its selection state; selected starts false.
 */
package promotion.basket;

import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;

public final class BasketItemState {
    public BasicBasketItem item;
    public boolean selected;

    public BasketItemState() {
        super();
    }
}
