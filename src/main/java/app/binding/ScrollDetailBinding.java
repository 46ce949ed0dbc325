/*
 * Inflates o2o_store_detail under a ScrollView root and binds its parts: an address text, three
 * sections bound by StoreDetailSectionBinding and one map section bound by MapSectionBinding. Each
 * section is first found by its own id and then bound on that sub-root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanix.R;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final StoreDetailSectionBinding firstSection;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MapSectionBinding mapSection;

    @NonNull
    public final StoreDetailSectionBinding intro;

    @NonNull
    public final StoreDetailSectionBinding note;

    public ScrollDetailBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleText,
            @NonNull StoreDetailSectionBinding firstSection,
            @NonNull MapSectionBinding mapSection,
            @NonNull StoreDetailSectionBinding intro,
            @NonNull StoreDetailSectionBinding note) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstSection = firstSection;
        this.mapSection = mapSection;
        this.intro = intro;
        this.note = note;
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root still gets layout params from the parent.
        // addView below attaches it when asked.
        View root = inflater.inflate(R.layout.o2o_store_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // store_detail_address fills titleText and store_detail_hours fills firstSection. The
        // hours, intro and note sections share StoreDetailSectionBinding, so each must contain all
        // eight child ids that bind checks, or bind throws and inflate fails.
        return new ScrollDetailBinding((ScrollView) root, root.findViewById(R.id.store_detail_address),
                StoreDetailSectionBinding.bind(root.findViewById(R.id.store_detail_hours)),
                MapSectionBinding.bind(root.findViewById(R.id.store_detail_map_section)),
                StoreDetailSectionBinding.bind(root.findViewById(R.id.store_detail_intro)),
                StoreDetailSectionBinding.bind(root.findViewById(R.id.store_detail_note)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
