/*
 * Shows a list of Coupon2 items in a RecyclerView, each row built and filled by IxvoZoItemHolder.
 * setItems replaces the whole list and redraws every row. A row click passes the row's current
 * position and the coupon bound to it to onItemClickListener, if one is set.
 */
package com.torlanix.module.coupon.ui.point;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import couponmodel.Coupon2;

/** The coupons that can be bought with points; a click hands the coupon to onItemClickListener. */
public class IxvoZoAdapter extends RecyclerView.Adapter<IxvoZoItemHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position, Coupon2 coupon);
    }

    /** Told when the member asks to exchange a coupon for points. */
    public interface OnExchangeClickListener {
    }

    private final Context context;
    /**
     * Holds the adapter's own copy of the coupons, so changes to the list given to setItems don't
     * show until setItems is called again.
     */
    private final List<Coupon2> items = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public IxvoZoAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Coupon2> coupons) {
        items.clear();
        // Clears first and then adds, so the list always holds exactly the latest coupons, with no
        // duplicates from earlier calls.
        items.addAll(coupons);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IxvoZoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder.
        return new IxvoZoItemHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull IxvoZoItemHolder holder, int position) {
        Coupon2 coupon = items.get(position);
        holder.bind(coupon);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, so it follows moves
            // in the list; the coupon is the one captured when the row was bound.
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getBindingAdapterPosition(), coupon);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
