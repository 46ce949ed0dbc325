package com.torlanix.module.shoppingcart.ui.melnolor

/** An alert of the popup: the message (null shows the generic busy text) and the action run on OK. */
data class AlertInfo(val message: String?, val action: String?)
