package com.torlanix.module.promotion.ui.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;

import java.util.List;

import promotion.basket.BasketDataListener;
import promotion.basket.BasketItemDecoration;
import promotion.basket.BasketSalePageAdapter;

/**
 * The basket of the promotion page: the sale pages picked for the promotion in a sideways row,
 * under the promotion's condition while it holds any, and the discount they reach.
 */
public class BasketLayout extends LinearLayout {
    public final TextView discountTitle;
    public final TextView conditionTitle;
    public final LinearLayout promotionContainer;
    public final BasketSalePageAdapter adapter = new BasketSalePageAdapter();
    /** Whether the basket holds sale pages, so the condition and the row show instead of the discount line. */
    public boolean showPromotionContainer;
    public BasketItemListener itemListener;

    public BasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.discountTitle = new TextView(context);
        this.conditionTitle = new TextView(context);
        this.promotionContainer = new LinearLayout(context);
        this.promotionContainer.setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new BasketItemDecoration());
        recyclerView.setAdapter(this.adapter);
        this.promotionContainer.addView(this.conditionTitle);
        this.promotionContainer.addView(recyclerView);
        addView(this.discountTitle);
        addView(this.promotionContainer);
        setItems(null);
    }

    /** Rows are told of a removal tap through [listener]; set it before the first items. */
    public void setItemListener(BasketItemListener listener) {
        this.itemListener = listener;
        this.adapter.listener = listener;
    }

    /** Shows [items] as the basket's rows. */
    public void setItems(List<BasicBasketTelreMex> items) {
        this.adapter.telreMex = items;
        this.adapter.notifyDataSetChanged();
        this.showPromotionContainer = this.adapter.getItemCount() > 0;
        this.promotionContainer.setVisibility(this.showPromotionContainer ? View.VISIBLE : View.GONE);
        this.discountTitle.setVisibility(this.showPromotionContainer ? View.GONE : View.VISIBLE);
    }

    /** Told when the member taps a row's remove button. */
    public interface BasketItemListener {
        void onBasketItemRemoved(long salePageId, Long skuId, int position, String title);
    }

    /** Hands a calculated basket to the layout it shows in. */
    public static class BasketLayoutListener implements BasketDataListener {
        public final BasketLayout basketLayout;

        public BasketLayoutListener(BasketLayout basketLayout) {
            this.basketLayout = basketLayout;
        }
    }
}
