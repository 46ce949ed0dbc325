/*
 * Builds one list row in code as a vertical LinearLayout with two text views, and fills them from
 * a Coupon2 in bind.
 */
package com.torlanix.module.coupon.ui.point;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import couponmodel.Coupon2;
import couponres.CouponResString;

/** One coupon of the point-exchange list: its name and the points it costs. */
public class IxvoZoItemHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView nameView;
    public final TextView pointView;

    public IxvoZoItemHolder(Context context) {
        super(new LinearLayout(context));
        this.context = context;
        LinearLayout layout = (LinearLayout) itemView;
        layout.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView needs its own LayoutParams type on item views; the row fills the list's
        // width and is as tall as its two lines.
        layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(context);
        pointView = new TextView(context);
        layout.addView(nameView);
        layout.addView(pointView);
    }

    public void bind(Coupon2 coupon) {
        nameView.setText(coupon.name);
        // The (int) cast drops any fraction, so a cost of 150.9 shows as 150. That number is then
        // put into the resource's format string as text.
        pointView.setText(context.getString(CouponResString.coupon_point_exchange_list_point_exchange, String.valueOf((int) coupon.exchangePoint)));
    }
}
