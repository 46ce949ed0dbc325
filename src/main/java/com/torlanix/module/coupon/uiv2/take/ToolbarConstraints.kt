/*
 * Pins a composable to the parent's top edge across its full width, with its height taken from its
 * content.
 */
package com.torlanix.module.coupon.uiv2.take

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val ToolbarConstraints = { constrainScope: ConstrainScope ->
    with(constrainScope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        height = Dimension.wrapContent
        width = Dimension.fillToConstraints
    }
}
