/*
 * Kotlin no-argument action that opens the large-picture route for the coupon's image URL, then
 * returns Unit.
 */
package app.click;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import routes.AppResources;
import routes.RouteRequest;

import kotlin.jvm.functions.Function0;

import na.AppStrings;

import kotlin.Unit;

public final class OpenLargePictureAction implements Function0 {
	public final CouponDetailFragment fragment;

	public OpenLargePictureAction(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		CouponDetailFragment fragment = this.fragment;
		Context context = fragment.getContext();
		String imageUrl = fragment.coupon.imageUrl;
		Resources resources = AppResources.resources;
		// The image URL is carried in the extras bundle under that fully qualified key.
		Bundle bundle = com.facebook.e_2.a(
				"com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl",
				imageUrl);
		// The route scheme is read from the shared app resources, not from the fragment's context.
		RouteRequest.Builder builder = new RouteRequest.Builder(
				AppResources.resources.getString(AppStrings.scheme_large_picture));
		builder.extras = bundle;
		builder.build().navigate(context);
		// Function0 must return a value, so Unit is returned after the navigation.
		return Unit.INSTANCE;
	}
}
