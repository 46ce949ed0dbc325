/*
 * Binds the member item layout. bind looks up each required child by id under the given root and
 * stops at the first one that is missing, throwing with that view's resource name. When all are
 * found, it fills a binding whose final fields give callers the icons, texts and more group
 * directly; getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanix.base.views.custom.IconTextView;

import app.launch.ResourceIds;

public final class MemberCommonItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final IconTextView navIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Group moreGroup;

    public MemberCommonItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull IconTextView iconText,
        @NonNull IconTextView navIcon,
        @NonNull TextView subtitleText,
        @NonNull TextView tagText,
        @NonNull TextView titleText,
        @NonNull Group moreGroup) {
      this.rootView = rootView;
      this.iconText = iconText;
      this.navIcon = navIcon;
      this.subtitleText = subtitleText;
      this.tagText = tagText;
      this.titleText = titleText;
      this.moreGroup = moreGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static MemberCommonItemBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores its id in id before the lookup, so after a break id still names the
      // missing view when the code after the block builds the message.
      missingId: {
        // The divider, promotion_more_nav_icon and promotion_more_title are required like the
        // other views, and if any of them is absent the bind fails.
        id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        // The cast comes after the divider check, so a root of the wrong type throws
        // ClassCastException only once the divider has been found.
        ConstraintLayout rootView1 = (ConstraintLayout) rootView;

        id = ResourceIds.member_common_item_icon;
        IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
        if (iconText == null) {
          break missingId;
        }

        id = ResourceIds.member_common_item_nav_icon;
        IconTextView navIcon = ViewBindings.findChildViewById(rootView, id);
        if (navIcon == null) {
          break missingId;
        }

        id = ResourceIds.member_common_item_subtitle;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = ResourceIds.member_common_item_tag;
        TextView tagText = ViewBindings.findChildViewById(rootView, id);
        if (tagText == null) {
          break missingId;
        }

        id = ResourceIds.member_common_item_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = ResourceIds.promotion_more_group;
        Group moreGroup = ViewBindings.findChildViewById(rootView, id);
        if (moreGroup == null) {
          break missingId;
        }

        id = ResourceIds.promotion_more_nav_icon;
        IconTextView promotionMoreNavIcon = ViewBindings.findChildViewById(rootView, id);
        if (promotionMoreNavIcon == null) {
          break missingId;
        }

        id = ResourceIds.promotion_more_title;
        TextView promotionMoreTitle = ViewBindings.findChildViewById(rootView, id);
        if (promotionMoreTitle == null) {
          break missingId;
        }

        return new MemberCommonItemBinding(rootView1, iconText, navIcon,
            subtitleText, tagText, titleText, moreGroup);
      }
      // Example: if every view is present except the tag, the chain of checks breaks with id set
      // to member_common_item_tag, so getResourceName gives that id's full resource name and the
      // NullPointerException message ends with it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
