/*
 * Hosts the delivery other-option screen: createFragment reads an int position from the launching
 * intent's extras and hands it to a new ShoppingCartDeliveryOtherOptionFragment as its
 * "selected_position" argument, and onCreate installs an OtherOptionToolbarHelper and applies
 * ActivityLayoutHelper after the base setup.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.shoppingcart.listener.OtherOptionToolbarHelper;

import navigator.ShoppingCartDeliveryOtherOptionArgumentProvider;

import com.torlanix.activity.NyBaseContentFragmentActivity;

import app.launch.ActivityLayoutHelper;

public class ShoppingCartDeliveryOtherOptionActivity extends NyBaseContentFragmentActivity {

    @Override
    public final Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        ShoppingCartDeliveryOtherOptionArgumentProvider argsProvider = new ShoppingCartDeliveryOtherOptionArgumentProvider();
        // Without extras an empty Bundle stands in, so the getInt below finds no key and yields 0
        // instead of failing.
        if (bundle == null) {
            argsProvider.bundle = new Bundle();
        } else {
            argsProvider.bundle = bundle;
        }
        int position = argsProvider.bundle.getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position");
        // The position moves from the navigator's long key to the short "selected_position" key
        // the fragment reads; e.g. position 2 in the extras arrives as selected_position 2.
        Fragment fragment = new ShoppingCartDeliveryOtherOptionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("selected_position", position);
        fragment.setArguments(arguments);
        return fragment;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OtherOptionToolbarHelper helper = new OtherOptionToolbarHelper(this);
        setToolbarHelper(helper);

        ActivityLayoutHelper.apply(this, true);
    }
}
