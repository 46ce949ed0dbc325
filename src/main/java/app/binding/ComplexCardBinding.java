package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class ComplexCardBinding implements ViewBinding {

    /**
     * The outermost view. It holds the nested top, bottom and footer containers.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Group only controls visibility and similar properties of the views it references. It does
     * not place them in the layout, so its members can sit in different containers.
     */
    @NonNull public final Group groupBadge;

    @NonNull public final TextView textBadge;

    @NonNull public final ConstraintLayout containerTop;

    @NonNull public final TextView textTitle;

    @NonNull public final IconTextView iconAction;

    @NonNull public final TextView textSubtitle;

    @NonNull public final ImageView imageAvatar;

    /**
     * The card that wraps the thumbnail image. Hiding or sizing it affects the thumbnail too.
     */
    @NonNull public final CardView cardPhoto;

    @NonNull public final ImageView imageThumb;

    @NonNull public final TextView textCaption;

    @NonNull public final IconTextView iconFavorite;

    @NonNull public final TextView textPrice;

    @NonNull public final ConstraintLayout containerBottom;

    @NonNull public final TextView textOld;

    @NonNull public final TextView textNew;

    @NonNull public final ConstraintLayout containerFooter;

    /**
     * Arguments are assigned to fields of the same name in order. Several neighbouring parameters
     * are TextView or ConstraintLayout, so swapping two of them compiles and then binds the wrong
     * view. Keep the call's argument order matched to this parameter list.
     */
    public ComplexCardBinding(
            @NonNull ConstraintLayout rootView, @NonNull Group groupBadge, @NonNull TextView textBadge, @NonNull ConstraintLayout containerTop, @NonNull TextView textTitle, @NonNull IconTextView iconAction, @NonNull TextView textSubtitle, @NonNull ImageView imageAvatar, @NonNull CardView cardPhoto, @NonNull ImageView imageThumb, @NonNull TextView textCaption, @NonNull IconTextView iconFavorite, @NonNull TextView textPrice, @NonNull ConstraintLayout containerBottom, @NonNull TextView textOld, @NonNull TextView textNew, @NonNull ConstraintLayout containerFooter) {
        this.rootView = rootView;
        this.groupBadge = groupBadge;
        this.textBadge = textBadge;
        this.containerTop = containerTop;
        this.textTitle = textTitle;
        this.iconAction = iconAction;
        this.textSubtitle = textSubtitle;
        this.imageAvatar = imageAvatar;
        this.cardPhoto = cardPhoto;
        this.imageThumb = imageThumb;
        this.textCaption = textCaption;
        this.iconFavorite = iconFavorite;
        this.textPrice = textPrice;
        this.containerBottom = containerBottom;
        this.textOld = textOld;
        this.textNew = textNew;
        this.containerFooter = containerFooter;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
