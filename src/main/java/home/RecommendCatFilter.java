/*
 * Predicate that is true only when the layout item's Code is exactly MobileHome_SpRcmdCatOfficial;
 * an argument of any other type fails the cast.
 */
package home;

import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;

public final class RecommendCatFilter {

	public final boolean isMobileHomeSpRcmdCat(Object it) {
		return ((LayoutTemplateCodeAndData) it).Code.matches("MobileHome_SpRcmdCatOfficial");
	}
}
