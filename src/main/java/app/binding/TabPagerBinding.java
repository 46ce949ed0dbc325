/*
 * Holds a ConstraintLayout root with a ProgressBar, a TabLayout and a ViewPager2 in final fields
 * assigned once in the constructor, so code using the layout reaches all three directly; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public TabPagerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ProgressBar progressBar,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

}
