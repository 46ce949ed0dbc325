/*
 * Reusable empty-state layout that inflates its content into itself and vertically stacks the
 * image, texts and button. Subclasses supply the global style color. The constructor reads
 * optional XML attributes: it hides the title or subtitle when either is empty and shows the
 * button only if asked. Later setters can re-show the texts and move the image to adjust vertical
 * placement.
 */
package app.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import res.Ids;
import res.Layouts;
import res.Styleables;
import app.view.util.DensityUtils;
import app.view.util.ThemeManager;

/**
 * Empty-state view for lists.
 * <br/>
 * Shows an image, a title, a subtitle and an optional button in vertical order.
 */
public abstract class EmptyView extends LinearLayout {

    /**
     * These four view fields are looked up once in the constructor. They are final, so the layout
     * must contain all four ids.
     */
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView buttonView;

    /**
     * Hook for getting the global style color.
     *
     * @return color value.
     */
    public abstract int getGlobalStyleColor();

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // inflate with a non-null root attaches the layout and returns the root, so empty_view is
        // this view and the padding lands on it.
        View empty_view = LayoutInflater.from(this.getContext()).inflate(Layouts.torlanix_empty_view, this);

        this.setOrientation(LinearLayout.VERTICAL);
        // Applies 30dp of left and right padding, converted to pixels from the current display
        // metrics; top and bottom padding stay 0.
        empty_view.setPadding(DensityUtils.dpToPx(30
                , this.getContext().getResources().getDisplayMetrics())
                , 0
                , DensityUtils.dpToPx(30
                        , this.getContext().getResources().getDisplayMetrics())
                , 0);

        imageView = empty_view.findViewById(Ids.torlanix_empty_imgview);
        titleView = empty_view.findViewById(Ids.torlanix_empty_big_title);
        subtitleView = empty_view.findViewById(Ids.torlanix_empty_small_title);
        buttonView = empty_view.findViewById(Ids.torlanix_empty_btn);
        // The theme button style is applied before any attribute values, so the XML text and
        // visibility are set on the already styled button.
        ThemeManager.getInstance().applyButtonStyle(buttonView);

        // attrs is null when the view is built in code. In that case the layout's defaults stay
        // and no background color is set.
        if (attrs != null) {
            TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attrs, Styleables.CommonEmptyView, 0, 0);
            Drawable emptyImg = attributes.getDrawable(Styleables.CommonEmptyView_empty_img);
            String emptyTitle = attributes.getString(Styleables.CommonEmptyView_empty_title);
            String emptySubTitle = attributes.getString(Styleables.CommonEmptyView_empty_subtitle);
            String emptyBtnText = attributes.getString(Styleables.CommonEmptyView_empty_btn_text);
            boolean btnVisibility = attributes.getBoolean(Styleables.CommonEmptyView_empty_btn_visibility, false);
            // When the attribute is absent, the background falls back to a light grey parsed from
            // the hex string.
            int bgColor = attributes.getColor(Styleables.CommonEmptyView_empty_background_color, Color.parseColor("#f0f0f0"));

            // With no image attribute, the drawable from the layout is kept.
            if (emptyImg != null) {
                imageView.setImageDrawable(emptyImg);
            }

            // A title that is missing or empty hides the title view entirely (GONE), so it takes
            // no space.
            if (TextUtils.isEmpty(emptyTitle)) {
                titleView.setVisibility(GONE);
            } else {
                titleView.setText(emptyTitle);
            }

            // The subtitle follows the same rule as the title.
            if (TextUtils.isEmpty(emptySubTitle)) {
                subtitleView.setVisibility(GONE);
            } else {
                subtitleView.setText(emptySubTitle);
            }

            // The button is hidden unless the attribute is explicitly true, since the default
            // passed above is false.
            if (btnVisibility) {
                buttonView.setVisibility(VISIBLE);
            } else {
                buttonView.setVisibility(GONE);
            }

            // The text is set even when the button is hidden, so showing it later needs no extra
            // call.
            buttonView.setText(emptyBtnText);

            this.setBackgroundColor(bgColor);

            // Releases the TypedArray; it must not be read after this.
            attributes.recycle();
        }
    }

    // To vertically center with empty text according to the position of imageView.
    public final void centerContent() {
        // Clearing the image's margins lets the image, texts and button center as one block under
        // center-vertical gravity.
        this.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(imageLayoutParams);
    }

    public void setEmptyImage(@DrawableRes int imageResId) {
        imageView.setImageResource(imageResId);
    }

    // To set word at top with margin at top for a desired height.
    public void setMarginTopWithGravityTop(int heightDp) {
        // Top gravity plus a top image margin pins the content at a fixed distance from the top.
        // For example, 48dp at density 2.0 becomes 96px after rounding.
        this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        imageLayoutParams.setMargins(0, Math.round(DensityUtils.dpToPx(heightDp
                , this.getContext().getResources().getDisplayMetrics())), 0, 0);
        imageView.setLayoutParams(imageLayoutParams);
    }

    public void setOnEmptyBtnClickListener(OnClickListener onClickListener) {
        buttonView.setOnClickListener(onClickListener);
    }

    /**
     * Forces the subtitle visible, undoing the GONE set by the constructor for an empty attribute.
     */
    public void setSubTitle(@StringRes int stringId) {
        subtitleView.setText(stringId);
        subtitleView.setVisibility(VISIBLE);
    }

    /**
     * Forces the title visible, the same way setSubTitle does for the subtitle.
     */
    public void setTitle(@StringRes int stringId) {
        titleView.setText(stringId);
        titleView.setVisibility(VISIBLE);
    }
}
