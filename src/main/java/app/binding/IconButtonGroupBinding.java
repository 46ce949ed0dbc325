/*
 * Holds a plain root View and six icon views, each paired with its own ConstraintLayout container.
 * There is also a Group for the fourth entry and a text view for the fifth. The object is built
 * only by passing every view to the constructor, and no lookup happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;

public final class IconButtonGroupBinding implements ViewBinding {
    /**
     * Typed as View rather than as a layout class, so any root type the caller has can be passed
     * and returned by getRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final IconTextView button1;

    @NonNull
    public final ConstraintLayout button1Layout;

    @NonNull
    public final IconTextView button2;

    @NonNull
    public final ConstraintLayout button2Layout;

    @NonNull
    public final IconTextView button3;

    @NonNull
    public final ConstraintLayout button3Layout;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    @NonNull
    public final Group button4Group;

    @NonNull
    public final IconTextView button4Icon;

    @NonNull
    public final ConstraintLayout button4Layout;

    @NonNull
    public final IconTextView button5;

    /**
     * Named button5group and button6group but typed ConstraintLayout, the same role the LayoutN
     * fields play for the other entries.
     */
    @NonNull
    public final ConstraintLayout button5group;

    @NonNull
    public final TextView button5Text;

    @NonNull
    public final IconTextView button6;

    @NonNull
    public final ConstraintLayout button6group;

    // The last text view is accepted but not stored.
    public IconButtonGroupBinding(
            @NonNull View rootView,
            @NonNull IconTextView button1,
            @NonNull ConstraintLayout button1Layout,
            @NonNull IconTextView button2,
            @NonNull ConstraintLayout button2Layout,
            @NonNull IconTextView button3,
            @NonNull ConstraintLayout button3Layout,
            @NonNull Group button4Group,
            @NonNull IconTextView button4Icon,
            @NonNull ConstraintLayout button4Layout,
            @NonNull IconTextView button5,
            @NonNull ConstraintLayout button5group,
            @NonNull TextView button5Text,
            @NonNull IconTextView button6,
            @NonNull ConstraintLayout button6group,
            @NonNull TextView groupText) {
        // Nothing is validated here. The @NonNull annotations only guide tools, so null arguments
        // are stored as given.
        this.rootView = rootView;
        this.button1 = button1;
        this.button1Layout = button1Layout;
        this.button2 = button2;
        this.button2Layout = button2Layout;
        this.button3 = button3;
        this.button3Layout = button3Layout;
        this.button4Group = button4Group;
        this.button4Icon = button4Icon;
        this.button4Layout = button4Layout;
        this.button5 = button5;
        this.button5group = button5group;
        this.button5Text = button5Text;
        this.button6 = button6;
        this.button6group = button6group;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
