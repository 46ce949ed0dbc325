/*
 * Binds an already inflated store heading. bind finds the picture, the name, two phone text views
 * and a StackLayout of tags under the root, then passes them to the public constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;
import com.torlanix.ui.StackLayout;

/**
 * View binding of a store's heading on its detail page: picture, name, phone numbers and tags.
 */
public final class MapSectionBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView pic;
    @NonNull public final TextView title;
    @NonNull public final TextView tel;
    @NonNull public final TextView mobile;
    @NonNull public final StackLayout tag;

    /**
     * Keeps the given views as they are, so any caller can assemble an instance directly instead
     * of going through bind.
     */
    public MapSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic, @NonNull TextView title,
            @NonNull TextView tel, @NonNull TextView mobile, @NonNull StackLayout tag) {
        this.rootView = rootView;
        this.pic = pic;
        this.title = title;
        this.tel = tel;
        this.mobile = mobile;
        this.tag = tag;
    }

    @NonNull
    public static MapSectionBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout. Each view is found by its store_detail id, and any id
        // the layout lacks comes back null.
        return new MapSectionBinding((LinearLayout) rootView, rootView.findViewById(R.id.store_detail_pic),
                rootView.findViewById(R.id.store_detail_name), rootView.findViewById(R.id.store_detail_tel),
                rootView.findViewById(R.id.store_detail_mobile), rootView.findViewById(R.id.store_detail_tags));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
