/*
 * Holds a ConstraintLayout root with an icon, a title, a PhotoEditorOverlay, the photo ImageView
 * and a hint text, each in a final field set once by the constructor, so code that shows the
 * editor reaches them without lookups; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlanix.base.views.custom.IconTextView;
import com.torlanix.brivanor.v3.photoedit.PhotoEditorOverlay;

public final class PhotoEditorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PhotoEditorOverlay photoEditorOverlay;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextView hintText;

    public PhotoEditorBinding(@NonNull ConstraintLayout rootView,
        @NonNull IconTextView iconText,
        @NonNull TextView titleText,
        @NonNull PhotoEditorOverlay photoEditorOverlay,
        @NonNull ImageView photoImage,
        @NonNull TextView hintText) {
      this.rootView = rootView;
      this.iconText = iconText;
      this.titleText = titleText;
      this.photoEditorOverlay = photoEditorOverlay;
      this.photoImage = photoImage;
      this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
