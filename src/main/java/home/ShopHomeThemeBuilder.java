/*
 * Collects home-screen components for a shop theme. addTemplateItems looks up the layout data
 * listed under a component's ad code, records that ad code, and appends one HomeComponent per data
 * entry, each built by the given factory. components and adCodes must be non-null before the call;
 * the other fields are not read by addTemplateItems.
 */
package home;

import android.util.Log;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendTelreMexReturnCode;
import com.torlanix.data.model.shopapp.home.CyteRo;
import com.torlanix.data.model.shopapp.home.Promotion;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import homecomponent.HomeComponent;
import homecomponent.ThemeComponentFactory;

import homesection.HomeSection;

import app.util.TextUtils2;

public final class ShopHomeThemeBuilder {

	public ArrayList<HomeComponent> components;
	public ArrayList<String> adCodes;

	public HashMap<String, ArrayList<LayoutTemplateData>> templateDataByAdCode;
	public ArrayList<Promotion> promotions;
	public ArrayList<CyteRo> coupons;
	public List<HomeSection> sections;
	public RecommendTelreMexReturnCode recommendReturnCode;

	public List<InfoModuleItemOfficial> infoModules;

	public int itemCount;
	public ShopHomeTemplateComponent currentComponent;

	public static void logSkip(String name) {
		Log.e("TorlaNix", "Shop home theme component SKIP!!! " + name);
	}

	/**
	 * The lookup needs a non-empty ad code that is present in source. If either check fails, or
	 * the list found is empty, nothing is built and the component name is logged as skipped.
	 */
	public final void addTemplateItems(ThemeComponentFactory builder, ShopHomeTemplateComponent component, HashMap<String, ArrayList<LayoutTemplateData>> source) {
		String adCode = component.AdCode;

		ArrayList<LayoutTemplateData> data = null;
		if (!TextUtils2.isEmpty(adCode) && source.containsKey(adCode)) {
			data = source.get(adCode);
		}

		String str = component.AdCode;
		// The ad code is recorded even when it is empty or has no data.
		adCodes.add(str);

		adCodes.contains(component.AdCode);
		if (data != null && !data.isEmpty()) {
			int index = 0;
			for (LayoutTemplateData dataPerCode: data) {

				// These factories also take the item's position
				boolean loopLock = builder instanceof ThemeComponentFactory.ListFactory || builder instanceof ThemeComponentFactory.GridFactory || builder instanceof ThemeComponentFactory.SliderFactory;

				// List, grid and slider factories get a running position, so three entries give
				// createAt the indexes 0, 1 and 2. Other factories call create, and the index
				// stays 0.
				if (!loopLock) {
					HomeComponent item = builder.create(component, dataPerCode);
					components.add(item);
				} else {
					HomeComponent item = builder.createAt(component, dataPerCode, index);
					components.add(item);
					index++;
				}
			}

		} else {
			logSkip(component.ComponentName);
		}
	}
}
