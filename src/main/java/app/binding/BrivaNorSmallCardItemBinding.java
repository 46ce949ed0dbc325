/*
 * Binds a small member card view that already exists. bind finds the card image, photo, name and
 * tier views by id under the given root and keeps them with it. No layout is inflated here; bind
 * only looks up children.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the member's small card: tier card image, photo, name and tier.
 */
public final class BrivaNorSmallCardItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView memberCardImage;

    @NonNull
    public final ImageView memberPhoto;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView memberTier;

    /**
     * Stores the given views as they are, so a caller can assemble an instance directly instead of
     * going through bind.
     */
    public BrivaNorSmallCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView memberCardImage,
            @NonNull ImageView memberPhoto, @NonNull TextView memberName, @NonNull TextView memberTier) {
        this.rootView = rootView;
        this.memberCardImage = memberCardImage;
        this.memberPhoto = memberPhoto;
        this.memberName = memberName;
        this.memberTier = memberTier;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BrivaNorSmallCardItemBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout for the cast to pass. A child the view lacks leaves its
        // field null, even though the field is marked NonNull.
        return new BrivaNorSmallCardItemBinding((LinearLayout) rootView,
                rootView.findViewById(com.torlanix.R.id.brivanor_small_card_image),
                rootView.findViewById(com.torlanix.R.id.brivanor_small_card_photo),
                rootView.findViewById(com.torlanix.R.id.brivanor_small_card_name),
                rootView.findViewById(com.torlanix.R.id.brivanor_small_card_tier));
    }
}
