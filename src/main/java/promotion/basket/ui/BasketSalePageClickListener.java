/*
 * Remove-button listener for one basket row. On click it reports the item's sale page id, SKU id
 * and title, with the holder's adapter position, to the holder's basketListener.
 */
package promotion.basket.ui;

import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;

public final class BasketSalePageClickListener implements View.OnClickListener {

	public final BasketItemViewHolder itemHolder;

	public final BasicBasketTelreMex salePageItem;

	public BasketSalePageClickListener(
			BasketItemViewHolder itemHolder,
			BasicBasketTelreMex salePageItem) {
		this.itemHolder = itemHolder;
		this.salePageItem = salePageItem;
	}

	@Override
	public void onClick(View v) {
		final long salePageId = this.salePageItem.getSalePageId();

		// The position is read when the click happens, not at bind time, so it reflects later
		// moves; it is RecyclerView.NO_POSITION (-1) once the holder is detached.
		this.itemHolder.basketListener.onBasketItemRemoved(
				salePageId,
				this.salePageItem.getSaleProductSKUId(),
				this.itemHolder.getAbsoluteAdapterPosition(),
				this.salePageItem.getTitle());
	}
}
