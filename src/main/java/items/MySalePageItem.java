package items;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

/** The member's cart lines in a reach-quantity promotion: the cart and the promotion's calculated state. */
public final class MySalePageItem implements ReachQtyListItem {
    public final ShoppingCartV4 shoppingCart;
    public final ReachQtyPromotionList reachQtyPromotion;

    public MySalePageItem(ShoppingCartV4 shoppingCart, ReachQtyPromotionList reachQtyPromotion) {
        this.shoppingCart = shoppingCart;
        this.reachQtyPromotion = reachQtyPromotion;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
