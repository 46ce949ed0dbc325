/*
 * Implements DrawableRes2 by reading AppContextHolder's static fields. Resources and the context
 * come from the context field, and both drawables come from the application, so each field must be
 * set before its getters run.
 */
package app.launch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import config.DrawableRes2;

public final class AppResourceProvider implements DrawableRes2 {
    @Override
    public Resources getResources() {
        return AppContextHolder.context.getResources();
    }

    @Override
    public Drawable getLogoNavDrawable() {
        return AppContextHolder.application.getResources().getDrawable(DrawableIds.logo_nav);
    }

    @Override
    public Drawable getShopLogoDrawable() {
        return AppContextHolder.application.getResources().getDrawable(DrawableIds.shoplogo_brand);
    }

    @Override
    public Context getContext() {
        return AppContextHolder.context;
    }

    @Override
    public String getAppName() {
        // The name is a fixed literal, not a string resource.
        return "SampleShop";
    }
}
