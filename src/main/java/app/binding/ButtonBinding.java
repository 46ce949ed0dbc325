/*
 * Holds the root ConstraintLayout of one inflated layout, with its title, subtitle and footer text
 * views and its action button, so callers reach them through fields instead of repeated lookups;
 * getRoot returns the root for attaching.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView footerText;

    public ButtonBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull Button actionButton,
        @NonNull TextView footerText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
      this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
