/*
 * Holds the photo popup's root and its three choice rows. inflate builds the view tree without
 * attaching it, adds it to the parent when asked, and finds each row by id before calling the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the member photo popup: take a photo, choose one from the gallery, remove it.
 */
public final class BrivaNorPhotoEditPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView camera;

    @NonNull
    public final TextView gallery;

    @NonNull
    public final TextView delete;

    /**
     * Stores the views as given. With this public constructor, callers supply views they have
     * already found, while inflate supplies the ones from the layout.
     */
    public BrivaNorPhotoEditPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
            @NonNull TextView gallery, @NonNull TextView delete) {
        this.rootView = rootView;
        this.camera = camera;
        this.gallery = gallery;
        this.delete = delete;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrivaNorPhotoEditPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params without adding the
        // view, so adding is left to the check below.
        View root = inflater.inflate(com.torlanix.R.layout.brivanor_photo_edit_popup, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here.
        return new BrivaNorPhotoEditPopupBinding((LinearLayout) root,
                root.findViewById(com.torlanix.R.id.brivanor_photo_edit_camera),
                root.findViewById(com.torlanix.R.id.brivanor_photo_edit_gallery),
                root.findViewById(com.torlanix.R.id.brivanor_photo_edit_delete));
    }
}
