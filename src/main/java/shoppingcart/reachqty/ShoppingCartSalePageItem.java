/*
 * List item that hands its SalePageShort to bind; the reach-qty adapter shows it with a
 * PromotionSalePageViewHolder.
 */
package shoppingcart.reachqty;

import com.torlanix.data.model.salepage.SalePageShort;

import items.ReachQtyListItem;

public final class ShoppingCartSalePageItem implements ReachQtyListItem {

    public SalePageShort salePage;

    @Override
    public Object getResult() {
        return salePage;
    }
}
