/*
 * View holder for one basket product row. The constructor looks up the picture, title and two
 * price views once and styles the prices, and bind fills them from the item's detail data each
 * time the row is reused. Styling therefore stays fixed across binds while text and image change.
 */
package ui.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import res.ColorRes;
import detailmodel.InfoBasketProduct;
import app.ui.holder.ItemViewHolder;
import app.util.ImageLoader;
import infomodule.InfoModuleIdRes;
import app.view.helper.PriceTextViews;
import app.view.util.ThemeManager;

public final class InfoBasketViewHolder extends ItemViewHolder<InfoBasketProduct> {

    public final ImageView picView;
    public final TextView titleView;
    public final TextView suggestPriceView;
    public final TextView priceView;

    public InfoBasketViewHolder(View itemView) {
        super(itemView);
        this.picView = itemView.findViewById(InfoModuleIdRes.info_basket_list_item_pic);
        this.titleView = itemView.findViewById(InfoModuleIdRes.info_basket_list_item_text);
        this.suggestPriceView = itemView.findViewById(InfoModuleIdRes.info_basket_list_item_suggest_price);
        this.priceView = itemView.findViewById(InfoModuleIdRes.info_basket_list_item_price);

        // The current price takes the theme-resolved form of the regular red colour, set once here
        // rather than on every bind.
        priceView.setTextColor(ThemeManager.getInstance().resolveColor(itemView.getResources().getColor(ColorRes.cms_color_regularRed)));

        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is turned
        // back on afterwards.
        suggestPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        suggestPriceView.getPaint().setAntiAlias(true);
    }

    @Override
    public final void bind(InfoBasketProduct data) {
        InfoModuleCommonDetailDataItemList detail = data.getData();
        // Render image
        ImageLoader.from(itemView.getContext()).load(picView, "https:" + detail.getPicUrl());

        // Render price
        PriceTextViews views = new PriceTextViews(priceView, suggestPriceView);
        // A new helper wraps the two price views on each bind, taking the current price first and
        // the suggested price second.
        views.setPriceText(detail.getPrice(), detail.getSuggestPrice());

        // Render title
        titleView.setText(detail.getTitle());
    }

}
