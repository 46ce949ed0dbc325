/*
 * Lists promotion sale pages as product item views built in code. onCreateViewHolder inflates the
 * item layout into a ProductPromotionItemView and wires its child views. onBindViewHolder gives
 * the view its SalePageShort and a new add-to-cart callback that carries the holder and position.
 */
package app.promotion;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cart.ShoppingCartButtonMode;
import app.launch.ContentLayoutIds;
import app.launch.ResourceIds;
import app.listitem.PromotionBaseViewHolder;
import app.util.ViewUtils;

import com.torlanix.base.views.productinfo.ProductImagePagerView;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.ProductPromotionItemView;

import java.util.ArrayList;

public final class PromotionAdapter extends RecyclerView.Adapter<PromotionBaseViewHolder> {

    /**
     * Backs both getItemCount and binding; changes need the usual adapter notify calls before they
     * appear.
     */
    public final ArrayList<SalePageShort> salePages = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.salePages.size();
    }

    @Override
    public void onBindViewHolder(PromotionBaseViewHolder holder, int position) {
        SalePageShort salePage = this.salePages.get(position);
        // The cast holds because onCreateViewHolder only ever returns a PromotionViewHolder.
        PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
        promotionViewHolder.salePage = salePage;
        ProductPromotionItemView itemView = promotionViewHolder.promotionItemView;
        itemView.setData(salePage);
        // A new callback on each bind fixes the position at bind time; if rows move without a
        // rebind, the callback keeps the old position.
        itemView.setAddShoppingCartListener(
                new PromotionAddToCartListener(promotionViewHolder, position));
    }

    @Override
    public PromotionBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductPromotionItemView itemView = new ProductPromotionItemView(parent.getContext());
        // With attachToRoot set to true, inflate adds the layout to itemView and returns itemView
        // itself. contentView is therefore the item view, and the lookups below search its
        // children.
        itemView.contentView = LayoutInflater.from(itemView.getContext()).inflate(ContentLayoutIds.promotion_item_layout, itemView, true);
        itemView.setBackgroundColor(Color.WHITE);
        ViewUtils.applyLowElevation(itemView);
        View layout = itemView.contentView;
        itemView.mustBuyItemLine = layout.findViewById(ResourceIds.must_buy_item_line);
        itemView.promotionItemPic = (ProductImagePagerView) layout.findViewById(ResourceIds.promotion_item_pic);
        itemView.titleText = (TextView) layout.findViewById(ResourceIds.promotion_item_title);
        itemView.priceText = (TextView) layout.findViewById(ResourceIds.promotion_item_price);
        itemView.suggestPriceText = (TextView) layout.findViewById(ResourceIds.promotion_item_suggest_price);
        // The suggested price is drawn struck through, and the existing paint flags are kept.
        itemView.suggestPriceText.setPaintFlags(itemView.suggestPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.addShoppingCartButton = (AddShoppingCartButton) layout.findViewById(ResourceIds.promotion_item_add_shopping_cart);

        PromotionViewHolder viewHolder = new PromotionViewHolder(itemView);
        // The holder keeps a typed reference so binding needs no cast of itemView.
        viewHolder.promotionItemView = itemView;

        ShoppingCartButtonMode shoppingCartButtonMode = new ShoppingCartButtonMode();
        itemView.setAddShoppingCartBtnMode(shoppingCartButtonMode);
        // The must-buy line is made visible for every row.
        itemView.mustBuyItemLine.setVisibility(View.VISIBLE);
        return viewHolder;
    }

    public static final class PromotionViewHolder extends PromotionBaseViewHolder {
        public SalePageShort salePage;
        public ProductPromotionItemView promotionItemView;

        public PromotionViewHolder(View itemView) {
            super(itemView);
        }
    }

}
