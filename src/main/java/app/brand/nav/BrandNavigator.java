/*
 * Declares a navigator with three calls: show, react to resume, and open a brand page from an
 * Activity with brand data and an OuterPoint.
 */
package app.brand.nav;

import android.app.Activity;

import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;

public interface BrandNavigator {

	void show();

	void onResume();

	void openBrandPage(Activity activity, CustomizeBrandData brandData, OuterPoint outerPoint);
}
