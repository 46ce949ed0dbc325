/*
 * Shows loyalty point balances with their expiry dates, one row per LoyaltyPointInfo in
 * loyaltyPoints, each row inflated from one layout into an ExpireDateViewHolder.
 */
package app.loyaltypoint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ContentLayoutIds;
import app.launch.StringIds;
import app.util.PointFormatter;

import com.torlanix.data.model.brivanor.LoyaltyPointInfo;

import java.util.ArrayList;
import java.util.List;

import x4.DateFormatter;

public final class LoyaltyPointExpireAdapter extends RecyclerView.Adapter<ExpireDateViewHolder>{

    /**
     * getItemCount and onBindViewHolder read this list directly; after replacing or changing it
     * the caller must notify the adapter, since nothing here does.
     */
    public List<LoyaltyPointInfo> loyaltyPoints = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ExpireDateViewHolder holder, int position) {
        LoyaltyPointInfo info = loyaltyPoints.get(position);
        TextView expireDateText = holder.expireDateText;
        // A null entry or a missing expiry date blanks the date text, so a recycled row never
        // keeps an older date.
        if (info != null && info.getExpireDate() != null) {
            // Points that never expire show a fixed permanent-validity string instead of a date.
            if (TorlanixDateHelper.isNeverExpire(info.getExpireDate())) {
                String text = holder.itemView.getResources().getString(StringIds.member_loyalty_point_permanent_validity);
                expireDateText.setText(text);
            } else {
                Context context = holder.itemView.getContext();
                DateFormatter formatter = new DateFormatter(info.getExpireDate().getTimeLong());
                // Only the date part is wanted; the formatter is then passed to getString as a
                // format argument.
                formatter.setShowFullTime(false);
                expireDateText.setText(context.getString(StringIds.member_loyalty_point_invalid_date, formatter));
            }
        } else {
            expireDateText.setText("");
        }
        // A null entry clears the points text as well.
        String points = info != null ? PointFormatter.format(info.getBalancePoint()) : "";
        holder.pointsText.setText(points);
    }

    @Override
    @NonNull
    public ExpireDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(ContentLayoutIds.member_loyalty_point_expire_date_viewholder, parent, false);
        return new ExpireDateViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return loyaltyPoints.size();
    }
}
