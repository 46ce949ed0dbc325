/*
 * Holds the two text views of one expiry row, looked up once at construction so binding needs no
 * view search.
 */
package app.loyaltypoint;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launch.ResourceIds;

public final class ExpireDateViewHolder extends RecyclerView.ViewHolder{

    public final TextView expireDateText;
    public final TextView pointsText;

    public ExpireDateViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the inflated layout lacks the id.
        expireDateText = itemView.findViewById(ResourceIds.member_loyalty_point_expire_date);
        pointsText = itemView.findViewById(ResourceIds.member_loyalty_point_expire_date_points);
    }
}
