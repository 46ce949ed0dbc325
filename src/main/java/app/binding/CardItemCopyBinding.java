/*
 * Holds the views of a card item under a ConstraintLayout root: an image, an info text and a radio
 * icon, each in a final field. bind checks card_img, card_img_container, card_info and radio_btn
 * in that order and gives up at the first gap with a NullPointerException that names the missing
 * resource. The constructor can also be called directly when the views are already at hand.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlanix.base.views.custom.IconTextView;

import app.launch.ResourceIds;

/**
 * ViewBinding class wrapping the root view of a card item layout (ConstraintLayout).
 */
public final class CardItemCopyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final ImageView imageCard;

    @NonNull public final TextView textInfo;

    @NonNull public final IconTextView iconRadio;

    public CardItemCopyBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView imageCard, @NonNull TextView textInfo, @NonNull IconTextView iconRadio) {
        this.rootView = rootView;
        this.imageCard = imageCard;
        this.textInfo = textInfo;
        this.iconRadio = iconRadio;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardItemCopyBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when control breaks out it still carries the id that
        // failed.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw; the block
        // only completes normally by returning a binding.
        missingId: {
            id = ResourceIds.card_img;
            ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
            if (imageCard == null) {
                break missingId;
            }

            // Its presence is required for bind to succeed, yet the result is discarded and no
            // field holds it.
            id = ResourceIds.card_img_container;
            CardView cardImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardImgContainer == null) {
                break missingId;
            }

            id = ResourceIds.card_info;
            TextView textInfo = ViewBindings.findChildViewById(rootView, id);
            if (textInfo == null) {
                break missingId;
            }

            id = ResourceIds.radio_btn;
            IconTextView iconRadio = ViewBindings.findChildViewById(rootView, id);
            if (iconRadio == null) {
                break missingId;
            }

            // Only reached with all four views found; a root that is not a ConstraintLayout makes
            // this cast throw ClassCastException.
            return new CardItemCopyBinding((ConstraintLayout) rootView, imageCard, textInfo, iconRadio);
        }
        // Converts the failing numeric id into its package:type/entry name for the message, e.g.
        // an absent radio_btn ends the message with id/radio_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
