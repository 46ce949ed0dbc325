package com.torlanix.module.shoppingcart.ui

import app.cart.RegistrationSettingView

/**
 * The cart's member registration prompt: shown over [activity] when the shop asks members to
 * complete their registration; its confirm button sends the member to login.
 */
class ShoppingCartRegistrationView(activity: ShoppingCartActivity) : LoginOwner(activity), RegistrationSettingView {
    /** The prompt is optional: without the setting the cart goes on as it is. */
    override fun onRegistrationSettingError() = Unit
}

/** Told of failures while the cart's settings load. */
typealias ShoppingCartErrorCallback = ShoppingCartRegistrationView
