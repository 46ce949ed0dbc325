/*
 * Base view for a pull-to-refresh list page. It inflates one layout holding a swipe refresh, a
 * RecyclerView and an empty-state view, keeps references to them, and switches between list and
 * empty state through setEmptyState. A pull-down calls this object's onRefresh, which subclasses
 * must supply.
 */
package app.loyaltypoint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.launch.ContentLayoutIds;
import app.launch.ResourceIds;
import app.view.util.ThemeManager;

import com.torlanix.base.views.custom.NySwipeRefreshLayout;
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointEmptyView;

import res.ColorRes;

public abstract class LoyaltyPointListView extends RelativeLayout
        implements SwipeRefreshLayout.OnRefreshListener {

    public final NySwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final MemberLoyaltyPointEmptyView emptyView;
    public final ImageView emptyImage;
    public final TextView emptyText;

    public LoyaltyPointListView(Context context) {
        super(context);
        // Inflated without a parent, so the layout becomes a child only at the addView call that
        // ends the constructor.
        View view = View.inflate(getContext(), ContentLayoutIds.view_pull_to_refresh_recycler_view, null);

        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // This view asks to fill its parent in both directions.
        this.setLayoutParams(layoutParams);

        swipeRefresh = view.findViewById(ResourceIds.srl_pull_to_refresh);
        recyclerView = view.findViewById(ResourceIds.rv_pull_to_refresh);
        emptyView = view.findViewById(ResourceIds.mlpev_pull_to_refresh_empty_view);
        emptyImage = view.findViewById(ResourceIds.member_loyalty_point_empty_image);
        emptyText = view.findViewById(ResourceIds.member_loyalty_point_empty_text);

        // The refresh spinner color is a color resource passed through ThemeManager's
        // resolveColor.
        swipeRefresh.setColorSchemeColors(ThemeManager.getInstance().resolveColor(getContext().getResources().getColor(ColorRes.bg_common_pullrefresh)));
        swipeRefresh.setOnRefreshListener(this);

        this.addView(view);
    }

    /**
     * Exactly one of the list and the empty state is visible; the empty image and text toggle
     * along with the empty view.
     */
    public final void setEmptyState(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? GONE : VISIBLE);
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        emptyImage.setVisibility(isEmpty ? VISIBLE : GONE);
        emptyText.setVisibility(isEmpty ? VISIBLE : GONE);
    }

    public MemberLoyaltyPointEmptyView getEmptyView() {
        return emptyView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
