/*
 * Builds the cart top bar from the activity's navigation state and title, showing an empty string
 * while the title is null.
 */
package com.torlanix.module.shoppingcart.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.shoppingcart.ui.ShoppingCartTopAppBar

@Composable
fun CartContent(activity: ShoppingCartV2Activity, cartState: State<String?>) = ShoppingCartTopAppBar(
    activity.navigationState.value,
    cartState.value.orEmpty(),
    BackPressAction(activity),
    DebugToggleAction(activity),
)
