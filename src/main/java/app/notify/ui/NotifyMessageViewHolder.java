/*
 * Binds one NotifyMessage to a list row: it picks an icon from the message's Type, shows or hides
 * the title, and fills in the content and a formatted timestamp. The four views are looked up once
 * in the constructor and reused on every bind. bind clears the icon before matching, and showIcon
 * both sets and resets the image.
 */
package app.notify.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import app.launch.AppContextHolder;
import app.launch.DrawableIds;
import app.launch.ResourceIds;

import app.ui.holder.ItemViewHolder;

import notify.NotifyType;

import x4.DateFormatter;

public final class NotifyMessageViewHolder extends ItemViewHolder<NotifyMessage> {

	public final ImageView icon;

	public final TextView title;

	public final TextView content;

	public final TextView time;

	public NotifyMessageViewHolder(View itemView) {
		super(itemView);
		icon = itemView.findViewById(ResourceIds.notify_list_item_icon);
		title = itemView.findViewById(ResourceIds.notify_list_item_title);
		content = itemView.findViewById(ResourceIds.notify_list_item_content);
		time = itemView.findViewById(ResourceIds.notify_list_item_time);
	}

	@Override
	public void bind(NotifyMessage item) {
		// Clears the icon first, so a recycled row does not keep the previous item's icon when
		// this Type matches nothing or has no case below.
		showIcon(0);
        NotifyType matchType = null;
        // Compares Type with each constant's toString ignoring case, so "coupon" matches a
        // constant whose toString is "Coupon"; a null Type throws here.
        for (NotifyType type : NotifyType.values()) {
            String checkType = item.Type;
            if (checkType.equalsIgnoreCase(type.toString())) {
                matchType = type;
                break;
            }
        }
        // With no match, or with a matched constant that has no case in this switch, the icon
        // stays cleared.
        if (matchType != null) {
            switch (matchType) {
                case CyteRo:
                case Coupon:
                case MyCyteRo:
                case CyteroList: {
                    showIcon(DrawableIds.icon_member_coupon);
                    break;
                }
                case LocationRewardPoint: {
                    showIcon(DrawableIds.icon_member_point);
                    break;
                }
                case LoyaltyPoint: {
                    showIcon(DrawableIds.ic_icon_loyalty_point);
                    break;
                }
                case TelriNexDetail:
                case TelriNexList:
                case TelriNexDetailV2:
                case StoreCloseCancel:
                case RegularOrder:
                case PartialPickupList:
                case PartialPickupHistory: {
                    showIcon(DrawableIds.icon_member_trade);
                    break;
                }
                case CustomerService: {
                    showIcon(DrawableIds.icon_member_customer);
                    break;
                }
                case Invoice:
                case InvoiceV2:{
                    showIcon(DrawableIds.icon_member_winning);
                    break;
                }
                case AllAct:
                case ShopAct:{
                    showIcon(DrawableIds.icon_member_news);
                    break;
                }
                case TraceListPriceReduction:{
                    showIcon(DrawableIds.icon_member_pricedrop);
                    break;
                }
            }
        }
        
		// A null or empty title is hidden with GONE, which removes the view from layout instead of
		// leaving blank space.
		if (item.Title == null || item.Title.isEmpty()) {
			title.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.VISIBLE);
			title.setText(item.Title);
		}
		content.setText(item.Content);
		// DateTime must be non-null; getTimeLong supplies the value that the formatter turns into
		// text.
		DateFormatter formatter = new DateFormatter(item.DateTime.getTimeLong());
		// The full time flag is set before toString, which produces the displayed time text.
		formatter.setShowFullTime(true);
		time.setText(formatter.toString());
	}

	/**
	 * Only positive resource ids are loaded; 0 or a negative id clears the image, which bind
	 * relies on to reset the row.
	 */
	public void showIcon(int resId) {
		if (resId > 0) {
			// Resolves the drawable through the context held by AppContextHolder rather than
			// through the row view's own context.
			icon.setImageDrawable(AppContextHolder.context.getResources().getDrawable(resId));
		} else {
			icon.setImageDrawable(null);
		}
	}
}
