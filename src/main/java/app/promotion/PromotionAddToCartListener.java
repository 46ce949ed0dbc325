/*
 * Callback object made on each bind; it holds the promotion row holder and the adapter position
 * the row was bound at.
 */
package app.promotion;

import app.promotion2.ClickCallbackHolder;

public final class PromotionAddToCartListener implements ClickCallbackHolder {
    public final PromotionAdapter.PromotionViewHolder holder;
    public final int position;

    public PromotionAddToCartListener(PromotionAdapter.PromotionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

}
