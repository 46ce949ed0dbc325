/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding and removing the same View
 * objects as pages come and go.
 */
package app.loyaltypoint;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.launch.AppContextHolder;
import app.launch.StringIds;

import java.util.ArrayList;

public final class LoyaltyPointPagerAdapter extends PagerAdapter {

    public final ArrayList<View> pages;

    public LoyaltyPointPagerAdapter() {
        super();
        pages = new ArrayList<View>();
    }

    public void addPage(View page) {
        pages.add(page);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the container but keeps it in pages, so instantiateItem can add
        // the same view back later.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have their own titles.
        if (position == 0) {
            return AppContextHolder.context.getResources().getString(StringIds.member_loyalty_point_recording);
        } else if (position == 1) {
            return AppContextHolder.context.getResources().getString(StringIds.member_loyalty_point_valid_point);
        }
        // Other positions fall back to the PagerAdapter default title.
        return super.getPageTitle(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }
}
