/*
 * Collects the sixteen child views of a card row under a ConstraintLayout root into final typed
 * fields. bind looks each id up in a fixed array order and stops on the first absent one. The
 * found views sit in an untyped array, and the constructor call then casts them back by index into
 * their declared types. Code that already has the views can call the constructor directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

import com.torlanix.base.views.custom.IconTextView;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout): member_card_manager_item, the member
 * card manager's card row (MemberCardViewHolder).
 */
public final class ComplexCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references whenever its
     * own visibility changes.
     */
    @NonNull public final Group barcodeGroup;

    @NonNull public final TextView cardCode;

    @NonNull public final ConstraintLayout cardInfoArea;

    @NonNull public final TextView cardTitle;

    @NonNull public final IconTextView defaultCardIcon;

    @NonNull public final TextView defaultCardText;

    @NonNull public final ImageView delete;

    @NonNull public final CardView memberCardLayout;

    @NonNull public final ImageView memberSmallCard;

    @NonNull public final TextView point;

    @NonNull public final IconTextView pointTransferArrow;

    @NonNull public final TextView pointTransferBtn;

    @NonNull public final ConstraintLayout pointTransferLayout;

    @NonNull public final TextView pointTransformValue;

    @NonNull public final TextView storedValue;

    @NonNull public final ConstraintLayout storedValueLayout;

    public ComplexCardBinding(
            @NonNull ConstraintLayout rootView, @NonNull Group barcodeGroup, @NonNull TextView cardCode, @NonNull ConstraintLayout cardInfoArea, @NonNull TextView cardTitle, @NonNull IconTextView defaultCardIcon, @NonNull TextView defaultCardText, @NonNull ImageView delete, @NonNull CardView memberCardLayout, @NonNull ImageView memberSmallCard, @NonNull TextView point, @NonNull IconTextView pointTransferArrow, @NonNull TextView pointTransferBtn, @NonNull ConstraintLayout pointTransferLayout, @NonNull TextView pointTransformValue, @NonNull TextView storedValue, @NonNull ConstraintLayout storedValueLayout) {
        this.rootView = rootView;
        this.barcodeGroup = barcodeGroup;
        this.cardCode = cardCode;
        this.cardInfoArea = cardInfoArea;
        this.cardTitle = cardTitle;
        this.defaultCardIcon = defaultCardIcon;
        this.defaultCardText = defaultCardText;
        this.delete = delete;
        this.memberCardLayout = memberCardLayout;
        this.memberSmallCard = memberSmallCard;
        this.point = point;
        this.pointTransferArrow = pointTransferArrow;
        this.pointTransferBtn = pointTransferBtn;
        this.pointTransferLayout = pointTransferLayout;
        this.pointTransformValue = pointTransformValue;
        this.storedValue = storedValue;
        this.storedValueLayout = storedValueLayout;
    }

    /** Each view is looked up by its id in member_card_manager_item; a missing one throws, naming its id. */
    @NonNull
    public static ComplexCardBinding bind(@NonNull View rootView) {
        // Index i here must match argument i + 1 of the constructor call below; reordering or
        // inserting an id without doing the same there makes a cast fail or fills the wrong field.
        int[] ids = {R.id.barcode_group, R.id.card_code, R.id.card_info_area, R.id.card_title, R.id.default_card_icon,
                R.id.default_card_text, R.id.delete, R.id.member_card_layout, R.id.member_small_card, R.id.point,
                R.id.point_transfer_arrow, R.id.point_transfer_btn, R.id.point_transfer_layout, R.id.point_transform_value,
                R.id.stored_value, R.id.stored_value_layout};
        // Views stay typed as plain View until every id has been found, so no cast runs before the
        // whole layout has been checked.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findViewById searches rootView itself and all its descendants and returns the first
            // view carrying the id.
            v[i] = rootView.findViewById(ids[i]);
            if (v[i] == null) {
                // The first gap ends the loop: if point at index 9 is absent, ids 10 to 15 are
                // never searched and the message carries point's full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException when the layout gives an id to a view of another
        // type, e.g. a plain View under delete fails the ImageView cast of v[6].
        return new ComplexCardBinding((ConstraintLayout) rootView, (Group) v[0], (TextView) v[1], (ConstraintLayout) v[2],
                (TextView) v[3], (IconTextView) v[4], (TextView) v[5], (ImageView) v[6], (CardView) v[7], (ImageView) v[8],
                (TextView) v[9], (IconTextView) v[10], (TextView) v[11], (ConstraintLayout) v[12], (TextView) v[13],
                (TextView) v[14], (ConstraintLayout) v[15]);
    }

    /**
     * Returns the ConstraintLayout the constructor received, typed as View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
