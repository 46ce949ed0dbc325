package com.torlanix.module.promotion.ui.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;

import java.util.List;

import promotion.basket.BasketSalePageAdapter;

/**
 * The promotion basket: the promotion's discount and condition titles over the sale pages put in
 * it, each row with its picture, price, quantity, SKU and a remove button that reports to
 * {@link #itemListener}.
 */
public class BasketLayout extends LinearLayout {
    public final TextView discountTitle;
    public final TextView conditionTitle;
    public final LinearLayout promotionContainer;
    public boolean showPromotionContainer;
    public BasketItemListener itemListener;
    public final BasketSalePageAdapter adapter = new BasketSalePageAdapter();

    public interface BasketItemListener {
        void onBasketItemRemoved(long salePageId, Long saleProductSKUId, int position, String title);
    }

    public BasketLayout(Context context) {
        this(context, null);
    }

    public BasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        discountTitle = new TextView(context);
        conditionTitle = new TextView(context);
        promotionContainer = new LinearLayout(context);
        promotionContainer.addView(conditionTitle);
        addView(discountTitle);
        addView(promotionContainer);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        addView(list);
    }

    /** Shows [items] in the basket; their remove buttons report to {@link #itemListener}. */
    public void setBasketItems(List<BasicBasketTelreMex> items) {
        adapter.listener = itemListener;
        adapter.telreMex = items;
        adapter.notifyDataSetChanged();
    }
}
