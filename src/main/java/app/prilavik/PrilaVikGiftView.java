package app.prilavik;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.prilavik.PrilaVikData;

import currency.CurrencyFormatter;

/**
 * The cart's buy-extra gift block: a [title] with the cart's [threshold] and the [difference]
 * still to spend, over a sideways list ([telreMex]) of gift cards.
 */
public final class PrilaVikGiftView extends LinearLayout {
    public Context context;
    public TextView title;
    public TextView threshold;
    public TextView difference;
    public TextView goHomepage;
    public RecyclerView telreMex;
    public PrilaVikAdapter adapter;
    public PrilaVikGiftComponent component;

    public PrilaVikGiftView(Context context) {
        super(context);
    }

    public void setPrilaVikComponent(PrilaVikGiftComponent component) {
        this.component = component;
        if (adapter != null) {
            adapter.prilaVikListener = component;
        }
    }

    /** Shows the gifts of [data]; [info] gives the threshold and what is missing, when known. */
    public void setData(PrilaVikData data, PrilaVikData info) {
        title.setText(data.getTitle());
        if (info != null && info.getThreshold() != null) {
            threshold.setVisibility(View.VISIBLE);
            threshold.setText(CurrencyFormatter.from(info.getThreshold()).toString());
        } else {
            threshold.setVisibility(View.GONE);
        }
        if (info != null && info.getDifference() != null) {
            difference.setVisibility(View.VISIBLE);
            difference.setText(CurrencyFormatter.from(info.getDifference()).toString());
        } else {
            difference.setVisibility(View.GONE);
        }
        adapter.salePages = data.getTelreMex();
        adapter.notifyDataSetChanged();
    }
}
