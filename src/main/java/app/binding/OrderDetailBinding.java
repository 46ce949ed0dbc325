/*
 * Collects the views of a ConstraintLayout screen into final public fields. These are twenty-five
 * views plus a nested ConstraintTextBinding, all passed in through one constructor with no lookup
 * by id. Six of the fields are ConstraintLayout Groups, and changing a Group's visibility also
 * changes the views it lists in the layout. getRoot hands back the root the constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ui.constraint.ConstraintTextBinding;

import com.torlanix.base.views.custom.IconTextView;

/**
 * ViewBinding class wrapping the root view of a layout (ConstraintLayout).
 */
public final class OrderDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final Group groupPrimary;

    /**
     * Holds a binding object of its own rather than a View, so the views it covers are reached
     * through it.
     */
    @NonNull public final ConstraintTextBinding included;

    @NonNull public final TextView labelPrimary;

    @NonNull public final IconTextView iconStatus;

    @NonNull public final TextView textStatus;

    @NonNull public final TextView textDetail;

    @NonNull public final TextView textExtra;

    @NonNull public final Group groupSecondary;

    @NonNull public final TextView textSecondary;

    @NonNull public final Group groupTertiary;

    @NonNull public final TextView textTertiary;

    @NonNull public final TextView textQuaternary;

    @NonNull public final LinearLayout containerLinear;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final TextView textProgressLabel;

    @NonNull public final Group groupProgress;

    @NonNull public final TextView textProgressValue;

    @NonNull public final Group groupFooter;

    /**
     * textFooter1 to textFooter5 are five independent TextViews, and the constructor fixes their
     * number at five.
     */
    @NonNull public final TextView textFooter1;

    @NonNull public final TextView textFooter2;

    @NonNull public final TextView textFooter3;

    @NonNull public final TextView textFooter4;

    @NonNull public final TextView textFooter5;

    @NonNull public final Group groupExtra;

    @NonNull public final TextView textHeader;

    @NonNull public final TextView textLabel;

    /**
     * Twenty-seven arguments map one to one onto the fields in declaration order. Many share the
     * type TextView or Group, so swapping two neighbours at a call site still compiles and quietly
     * puts views in the wrong fields.
     */
    public OrderDetailBinding(
            @NonNull ConstraintLayout rootView, @NonNull Group groupPrimary, @NonNull ConstraintTextBinding included, @NonNull TextView labelPrimary, @NonNull IconTextView iconStatus, @NonNull TextView textStatus, @NonNull TextView textDetail, @NonNull TextView textExtra, @NonNull Group groupSecondary, @NonNull TextView textSecondary, @NonNull Group groupTertiary, @NonNull TextView textTertiary, @NonNull TextView textQuaternary, @NonNull LinearLayout containerLinear, @NonNull ProgressBar progressBar, @NonNull TextView textProgressLabel, @NonNull Group groupProgress, @NonNull TextView textProgressValue, @NonNull Group groupFooter, @NonNull TextView textFooter1, @NonNull TextView textFooter2, @NonNull TextView textFooter3, @NonNull TextView textFooter4, @NonNull TextView textFooter5, @NonNull Group groupExtra, @NonNull TextView textHeader, @NonNull TextView textLabel) {
        // Each assignment copies a reference; the binding never creates or replaces a view after
        // construction.
        this.rootView = rootView;
        this.groupPrimary = groupPrimary;
        this.included = included;
        this.labelPrimary = labelPrimary;
        this.iconStatus = iconStatus;
        this.textStatus = textStatus;
        this.textDetail = textDetail;
        this.textExtra = textExtra;
        this.groupSecondary = groupSecondary;
        this.textSecondary = textSecondary;
        this.groupTertiary = groupTertiary;
        this.textTertiary = textTertiary;
        this.textQuaternary = textQuaternary;
        this.containerLinear = containerLinear;
        this.progressBar = progressBar;
        this.textProgressLabel = textProgressLabel;
        this.groupProgress = groupProgress;
        this.textProgressValue = textProgressValue;
        this.groupFooter = groupFooter;
        this.textFooter1 = textFooter1;
        this.textFooter2 = textFooter2;
        this.textFooter3 = textFooter3;
        this.textFooter4 = textFooter4;
        this.textFooter5 = textFooter5;
        this.groupExtra = groupExtra;
        this.textHeader = textHeader;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
