/*
 * Receives the sale page id being added and the final message to display.
 */
package promotion.basket;

public interface AddToCartCallback {
    void onSalePageAdded(long salePageId);

    void showMessage(String message);
}
