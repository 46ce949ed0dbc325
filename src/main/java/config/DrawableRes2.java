package config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Gives the app's context, resources, logos and name to code outside the app module. */
public interface DrawableRes2 {
    Resources getResources();

    Drawable getLogoNavDrawable();

    Drawable getShopLogoDrawable();

    Context getContext();

    String getAppName();
}
