package com.torlanix.module.promotion.ui.basket.view;

import android.content.Context;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alert.AlertDialogHelper;
import io.reactivex.Flowable;
import m4.CompositeDisposableHelper;
import promotion.basket.AddToCartCallback;
import promotion.basket.AddToCartFunction;
import promotion.basket.AddToCartObserver;
import promotion.basket.AddToCartParams;

/**
 * Holds the sale pages of a promotion's basket, shows them in its layout, and puts them into the
 * cart.
 */
public final class BasketController {
    public final BasketLayout layout;
    public final AddToCartParams params = new AddToCartParams();
    public final List<BasicBasketTelreMex> items = new ArrayList<>();

    public BasketController(BasketLayout layout, Context context) {
        this.layout = layout;
        this.params.context = context;
        this.params.presenter = new CompositeDisposableHelper();
    }

    /** The basket now holds [items]. */
    public void setItems(List<BasicBasketTelreMex> items) {
        this.items.clear();
        this.items.addAll(items);
        this.layout.setItems(this.items);
    }

    /** Takes the sale page [salePageId] out of the basket: only its SKU [skuId], or every SKU when null. */
    public void remove(long salePageId, Long skuId) {
        Iterator<BasicBasketTelreMex> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            BasicBasketTelreMex item = iterator.next();
            if (item.getSalePageId() != null && item.getSalePageId() == salePageId
                    && (skuId == null || skuId.equals(item.getSaleProductSKUId()))) {
                iterator.remove();
            }
        }
        this.layout.setItems(this.items);
    }

    /**
     * Puts every sale page of the basket into the cart, one request after another; each leaves the
     * basket as its request is made, and the shop's refusals are shown together at the end.
     */
    public void addToCart() {
        AddToCartListener listener = new AddToCartListener(this);
        AddToCartObserver observer = new AddToCartObserver(this.params.context, listener);
        Flowable.fromIterable(new ArrayList<>(this.items))
                .concatMap(new AddToCartFunction(this.params, listener))
                .subscribe(observer);
        this.params.presenter.add(observer);
    }

    /** Follows the basket's sale pages into the cart. */
    public static class AddToCartListener implements AddToCartCallback {
        public final BasketController controller;

        public AddToCartListener(BasketController controller) {
            this.controller = controller;
        }

        @Override
        public void onSalePageAdded(long salePageId) {
            this.controller.remove(salePageId, null);
        }

        @Override
        public void showMessage(String message) {
            if (!message.isEmpty()) {
                AlertDialogHelper.showMessageDialog(this.controller.params.context, message, null);
            }
        }
    }
}
