/*
 * Binds one card row. bind looks under a given root for the code text, image, image container,
 * title text and radio icon, in that order, and fails on the first one that is absent. It then
 * wraps the four kept views together with the root. The public fields and the named getters return
 * the same view objects, so callers can use either.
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

public final class CardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cardCode;

    @NonNull
    public final ImageView cardImg;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final IconTextView radioBtn;

    public CardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cardCode,
            @NonNull ImageView cardImg,
            @NonNull TextView cardTitle,
            @NonNull IconTextView radioBtn) {
        this.rootView = rootView;
        this.cardCode = cardCode;
        this.cardImg = cardImg;
        this.cardTitle = cardTitle;
        this.radioBtn = radioBtn;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it still names the view that was not found,
        // and the error message reports that name.
        int id;
        // Any break out of this labeled block skips the return and falls through to the error
        // below. Example: if card_code and card_img are found but the container lookup gives null,
        // id holds card_img_container when the block exits.
        missingId: {
            id = ResourceIds.card_code;
            TextView cardCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardCode == null) {
                break missingId;
            }
            id = ResourceIds.card_img;
            ImageView cardImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }
            // The image container is required but not kept.
            id = ResourceIds.card_img_container;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = ResourceIds.card_title;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = ResourceIds.radio_btn;
            IconTextView radioBtn = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }
            // The cast requires the given root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, and only after every child lookup has succeeded.
            return new CardItemBinding((ConstraintLayout) rootView, cardCode, cardImg, cardTitle, radioBtn);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message points at the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /** The names the forgotten-card list's adapter reads the row's views by. */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public IconTextView getRadioButton() {
        return radioBtn;
    }

    @NonNull
    public TextView getCardTitleText() {
        return cardTitle;
    }

    @NonNull
    public TextView getCardCodeText() {
        return cardCode;
    }

    @NonNull
    public ImageView getCardImage() {
        return cardImg;
    }
}
