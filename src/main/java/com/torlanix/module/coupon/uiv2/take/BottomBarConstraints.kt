/*
 * Pins a composable to the parent's bottom edge across its full width, letting its own content
 * decide the height.
 */
package com.torlanix.module.coupon.uiv2.take

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val BottomBarConstraints = { constrainScope: ConstrainScope ->
    with(constrainScope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        height = Dimension.wrapContent
        width = Dimension.fillToConstraints
    }
}
