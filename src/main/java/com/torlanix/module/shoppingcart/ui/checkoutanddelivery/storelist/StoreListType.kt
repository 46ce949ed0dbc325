package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist

/** Which of the shop's stores a pickup option lists: those at home or those abroad. */
enum class StoreListType { Domestic, Abroad }
