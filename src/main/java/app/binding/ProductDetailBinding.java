/*
 * Keeps the views of a screen under a ConstraintLayout root: a loading overlay, its message and a
 * ProgressBar, and a WebView with its layout and loading tips. It also holds a placeholder layout
 * with a title and a Group, a supported-brand card with image, label, title and note, plus header
 * texts, icons, dividers and two ImageViews. The caller finds every view and passes it to the
 * constructor, which stores each in the field of the same name. Nothing is checked, and the final
 * fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torlanix.base.views.custom.IconTextView;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView avdLoadingOverlayMessage;

    @NonNull
    public final IconTextView avdShareButton;

    @NonNull
    public final ConstraintLayout avdPlaceholderLayout;

    @NonNull
    public final TextView avdPlaceholderTitle;

    @NonNull
    public final TextView avdSectionTitle;

    /**
     * The overlay is a LinearLayout. Its message text is the separate avdLoadingOverlayMessage
     * field and the ProgressBar is avdLoading, and the binding links none of them.
     */
    @NonNull
    public final LinearLayout avdLoadingOverlay;

    /**
     * Plain View fields such as this one, avdTitleTopView and avdTopDivider have no widget type,
     * so only View methods apply without a cast.
     */
    @NonNull
    public final View avdPriceSeparator;

    /**
     * Held beside avdWebviewLayout and avdWebviewLoadingTips. Code that shows or hides web content
     * must handle each of these references itself.
     */
    @NonNull
    public final WebView avdWebview;

    @NonNull
    public final ProgressBar avdLoading;

    @NonNull
    public final ConstraintLayout avdWebviewLayout;

    @NonNull
    public final TextView avdWebviewLoadingTips;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references.
     */
    @NonNull
    public final Group avdPlaceholderGroup;

    @NonNull
    public final View avdTitleTopView;

    @NonNull
    public final ConstraintLayout avdSupportedBrandTextContainer;

    @NonNull
    public final TextView avdSupportedBrandLabel;

    /**
     * Typed CardView even though it is named a view group. The brand image is the
     * ShapeableImageView in avdSupportedBrandImage.
     */
    @NonNull
    public final CardView avdSupportedBrandViewGroup;

    @NonNull
    public final TextView avdSupportedBrandNote;

    @NonNull
    public final TextView avdSupportedBrandTitle;

    @NonNull
    public final TextView avdTitleText;

    @NonNull
    public final IconTextView avdTitleIcon;

    @NonNull
    public final TextView avdSubtitleText;

    @NonNull
    public final ShapeableImageView avdSupportedBrandImage;

    @NonNull
    public final View avdTopDivider;

    @NonNull
    public final IconTextView avdActionIcon;

    /**
     * view and viewLogo are both ImageView fields, so swapping them at the constructor still
     * compiles.
     */
    @NonNull
    public final ImageView view;

    @NonNull
    public final ImageView viewLogo;

    /**
     * Takes 27 views in a fixed order. Many neighbouring parameters share a type, including
     * several TextViews and three IconTextViews, so a misplaced argument compiles and only shows
     * as wrong content at run time.
     */
    public ProductDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView avdLoadingOverlayMessage,
            @NonNull IconTextView avdShareButton,
            @NonNull ConstraintLayout avdPlaceholderLayout,
            @NonNull TextView avdPlaceholderTitle,
            @NonNull TextView avdSectionTitle,
            @NonNull LinearLayout avdLoadingOverlay,
            @NonNull View avdPriceSeparator,
            @NonNull WebView avdWebview,
            @NonNull ProgressBar avdLoading,
            @NonNull ConstraintLayout avdWebviewLayout,
            @NonNull TextView avdWebviewLoadingTips,
            @NonNull Group avdPlaceholderGroup,
            @NonNull View avdTitleTopView,
            @NonNull ConstraintLayout avdSupportedBrandTextContainer,
            @NonNull TextView avdSupportedBrandLabel,
            @NonNull CardView avdSupportedBrandViewGroup,
            @NonNull TextView avdSupportedBrandNote,
            @NonNull TextView avdSupportedBrandTitle,
            @NonNull TextView avdTitleText,
            @NonNull IconTextView avdTitleIcon,
            @NonNull TextView avdSubtitleText,
            @NonNull ShapeableImageView avdSupportedBrandImage,
            @NonNull View avdTopDivider,
            @NonNull IconTextView avdActionIcon,
            @NonNull ImageView view,
            @NonNull ImageView viewLogo) {
        this.rootView = rootView;
        this.avdLoadingOverlayMessage = avdLoadingOverlayMessage;
        this.avdShareButton = avdShareButton;
        this.avdPlaceholderLayout = avdPlaceholderLayout;
        this.avdPlaceholderTitle = avdPlaceholderTitle;
        this.avdSectionTitle = avdSectionTitle;
        this.avdLoadingOverlay = avdLoadingOverlay;
        this.avdPriceSeparator = avdPriceSeparator;
        this.avdWebview = avdWebview;
        this.avdLoading = avdLoading;
        this.avdWebviewLayout = avdWebviewLayout;
        this.avdWebviewLoadingTips = avdWebviewLoadingTips;
        this.avdPlaceholderGroup = avdPlaceholderGroup;
        this.avdTitleTopView = avdTitleTopView;
        this.avdSupportedBrandTextContainer = avdSupportedBrandTextContainer;
        this.avdSupportedBrandLabel = avdSupportedBrandLabel;
        this.avdSupportedBrandViewGroup = avdSupportedBrandViewGroup;
        this.avdSupportedBrandNote = avdSupportedBrandNote;
        this.avdSupportedBrandTitle = avdSupportedBrandTitle;
        this.avdTitleText = avdTitleText;
        this.avdTitleIcon = avdTitleIcon;
        this.avdSubtitleText = avdSubtitleText;
        this.avdSupportedBrandImage = avdSupportedBrandImage;
        this.avdTopDivider = avdTopDivider;
        this.avdActionIcon = avdActionIcon;
        this.view = view;
        this.viewLogo = viewLogo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
