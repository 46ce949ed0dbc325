/*
 * Shows one basket item in a recycler row. bind loads the item's image, formats its price, fills
 * the quantity and SKU text, and attaches a new remove listener to the remove button. The view
 * fields must be assigned before bind runs. basketListener must be set before the remove button is
 * tapped, because the listener reads it only at click time.
 */
package promotion.basket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;

import app.currency.CurrencyAmount;
import currency.CurrencyFormatter;

import app.promotion.resources.StringResources;

import app.util.ImageLoader;

public final class BasketItemViewHolder
        extends BaseViewHolder<BasicBasketTelreMex> {

	/**
	 * Receives removal events from BasketSalePageClickListener, which reads it at click time.
	 */
	public BasketLayout.BasketItemListener basketListener;

	public TextView skuText;
	public TextView priceText;
	public TextView quantityText;
	public ImageView imageView;
	public ImageView removeButton;

    public BasketItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(BasicBasketTelreMex item) {
    	final ImageLoader imageLoader = ImageLoader.get(this.itemView.getContext());

    	// Image URLs come without a scheme.
    	imageLoader.load(
                this.imageView,
                "https:"+item.getSalePageImageUrl());

    	// The price is formatted on each bind, so a recycled row shows the current item's amount.
    	final CurrencyAmount price = CurrencyFormatter.from(item.getPrice());
    	price.showCurrencySymbol = true;
    	this.priceText.setText(price.toString());

    	this.quantityText.setText(this.itemView.getContext().getString(
    			StringResources.promotion_basket_item_quantity,
                String.valueOf(item.getQty())));

    	this.skuText.setText(item.getSkuProperty());

    	// A new listener is created on each bind and replaces the earlier one, so a recycled row
    	// removes the item it now shows.
    	BasketSalePageClickListener listener = new BasketSalePageClickListener(this, item);
        this.removeButton.setOnClickListener(listener);
    }
}
