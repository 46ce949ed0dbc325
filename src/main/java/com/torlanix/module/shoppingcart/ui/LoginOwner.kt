package com.torlanix.module.shoppingcart.ui

/** A cart screen part that sends the member to login, from [activity]. */
open class LoginOwner(@JvmField val activity: ShoppingCartActivity)
