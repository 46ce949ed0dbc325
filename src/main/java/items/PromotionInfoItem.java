package items;

import com.torlanix.data.model.shoppingcart.v4.PromotionList;

/** The promotion the reach-quantity page is about, as the cart lists it. */
public final class PromotionInfoItem implements ReachQtyListItem {
    public final PromotionList promotion;

    public PromotionInfoItem(PromotionList promotion) {
        this.promotion = promotion;
    }

    @Override
    public Object getResult() {
        return promotion;
    }
}
