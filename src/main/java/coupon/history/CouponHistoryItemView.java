/*
 * Card view for one coupon history entry. The constructor inflates its layout, sizes it to the
 * parent's width and its content's height, rounds and raises the card, and caches the date, time,
 * name, state and barcode views. A click reads the record held in couponData, derives a coupon
 * type from it and opens the offline-use screen for that coupon. The two nested enums parse
 * strings into values and fall back to Unknown.
 */
package coupon.history;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pa.CouponMainResIds;
import app.coupon.res.CouponResLayout;
import app.router.generated.CouponOfflineUseRouteFactory;
import app.view.util.DensityUtils;

import com.torlanix.data.model.cytero.v2.CouponType;
import com.torlanix.data.model.cytero.v2.CouponVerificationType;
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs;
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo;

import coupon.history.data.CouponHistoryRecord;
import coupon.history.list.CouponHistoryItemClickHandler;

public final class CouponHistoryItemView extends CardView {

    public final TextView dateText;

    public final TextView timeText;

    public final TextView couponNameText;

    public final TextView stateText;

    public final ImageView barcodeImage;
    /**
     * Must be set before the card is clicked; the click handler dereferences it at once and would
     * throw NullPointerException on null.
     */
    public CouponHistoryRecord couponData;

    public interface OnCouponHistoryItemClickListener {
    }

    public enum ClientPlatform {
        Web,
        iOSApp,
        AndroidApp,
        LocationWizard,
        Unknown;

        /**
         * Enum.valueOf matches case exactly, so "web" or "" returns Unknown, as does null.
         */
        public static ClientPlatform from(String str) {
            if (str != null) {
                try {
                    return valueOf(str);
                } catch (IllegalArgumentException e) {
                    return Unknown;
                }
            }
            return Unknown;
        }
    }

    public enum OnlineStatus {
        Online,
        Offline,
        Unknown;

        /**
         * Parses with exact case, as ClientPlatform.from does; null or any unmatched text gives
         * Unknown.
         */
        public static OnlineStatus from(String str) {
            if (str != null) {
                try {
                    return valueOf(str);
                } catch (IllegalArgumentException e) {
                    return Unknown;
                }
            }
            return Unknown;
        }
    }

    public CouponHistoryItemView(Context context) {
        super(context);
        View viewInflate = View.inflate(getContext(), CouponResLayout.coupon_history_item_history_view, this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Corner radius and elevation are given in dp and converted to pixels with the screen's
        // display metrics.
        setRadius(DensityUtils.dpToPx(5.0f, displayMetrics));
        setElevation(DensityUtils.dpToPx(2.0f, displayMetrics));
        this.dateText = (TextView) viewInflate.findViewById(CouponMainResIds.coupon_history_item_date);
        this.timeText = (TextView) viewInflate.findViewById(CouponMainResIds.coupon_history_item_time);
        this.couponNameText = (TextView) viewInflate.findViewById(CouponMainResIds.coupon_history_item_coupon_name);
        this.stateText = (TextView) viewInflate.findViewById(CouponMainResIds.coupon_history_item_state);
        this.barcodeImage = (ImageView) viewInflate.findViewById(CouponMainResIds.coupon_history_item_barcode);
    }

    /**
     * The listener must be a CouponHistoryItemClickHandler, because the click casts it and
     * navigates with its owner's context; any other implementation throws ClassCastException only
     * at click time.
     */
    public void setOnCouponHistoryItemClickListener(OnCouponHistoryItemClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CouponHistoryItemView itemView = CouponHistoryItemView.this;
                CouponHistoryRecord record = itemView.couponData;
                long couponId = record.couponId;
                long historyId = record.historyId;
                String discountTypeDef = record.discountTypeDef;
                // The checks run in order: a discount type of "gift" in any case wins, then a type
                // of "Coupon" gives Store, then a discount type of "custom", then Discount. For
                // example, typeDef "COUPON" with discount type "custom" yields Store, not
                // CyteRoCustom.
                CouponType type = "gift".equalsIgnoreCase(discountTypeDef) ? CouponType.Gift
                        : "Coupon".equalsIgnoreCase(record.typeDef) ? CouponType.Store
                        : "custom".equalsIgnoreCase(discountTypeDef) ? CouponType.CyteRoCustom : CouponType.Discount;
                CouponVerificationType verificationType = itemView.couponData.verificationType;
                CouponHistoryItemClickHandler handler = (CouponHistoryItemClickHandler) listener;
                // The info passes null for one field, and true, alongside the IDs, type and
                // verification type; the activity args get null as their second argument.
                CouponOfflineUseRouteFactory.createRoute(new CouponOfflineUseActivityArgs(new CouponOfflineUseActivityInfo(couponId, historyId, type, null, verificationType, true),
                        null)).navigate(handler.owner.context, null);
            }
        });
    }
}
