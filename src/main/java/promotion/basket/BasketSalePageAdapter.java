/*
 * RecyclerView adapter that lists basket entries. The item count comes from telreMex, and each row
 * is inflated from basket_list_item with its views looked up once when the holder is created.
 * Binding hands the entry at the row's position to the holder. The listener is copied into each
 * new holder at creation time, so it must be set before rows are created.
 */
package promotion.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout.BasketItemListener;

import res.ColorRes;
import app.promotion.resources.IdResources;
import app.promotion.resources.LayoutResources;
import app.view.util.ThemeManager;
import promotion.basket.ui.BaseViewHolder;
import promotion.basket.ui.BasketItemViewHolder;

import java.util.List;

public final class BasketSalePageAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onCreateViewHolder, so holders created before a change keep the old listener.
     */
    public BasketItemListener listener;
    /**
     * May be null, which shows an empty list. Nothing here notifies the adapter when it is
     * replaced.
     */
    public List<BasicBasketTelreMex> telreMex;

    @Override
    public final int getItemCount() {
        int count;
        List<BasicBasketTelreMex> list = this.telreMex;
        // A null list counts as zero rows instead of throwing.
        if (list != null) {
            count = list.size();
        }
        else {
            count = 0;
        }

        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this.telreMex.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.basket_list_item, parent, false);
        BasketItemListener itemListener = this.listener;
        BasketItemViewHolder holder = new BasketItemViewHolder(itemView);
        holder.basketListener = itemListener;
        holder.imageView = ((ImageView) itemView.findViewById(IdResources.basket_list_item_pic));
        holder.removeButton = ((ImageView) itemView.findViewById(IdResources.basket_list_item_delete));
        holder.priceText = ((TextView) itemView.findViewById(IdResources.basket_list_item_price));
        holder.quantityText = ((TextView) itemView.findViewById(IdResources.basket_list_item_number));
        holder.skuText = ((TextView) itemView.findViewById(IdResources.list_item_sku));
        // The price text takes the color that ThemeManager returns for the regular red resource.
        holder.priceText.setTextColor(ThemeManager.getInstance().getThemeColor(itemView.getResources().getColor(ColorRes.cms_color_regularRed)));
        return holder;
    }
}
