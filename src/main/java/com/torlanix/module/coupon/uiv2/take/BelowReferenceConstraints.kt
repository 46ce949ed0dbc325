/*
 * Places a composable between the bottom of a given reference and the parent's bottom, stretched
 * to the parent's full width.
 */
package com.torlanix.module.coupon.uiv2.take

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowReferenceConstraints(
    private val reference: ConstrainedLayoutReference,
    private val margin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The Float margin becomes dp here, so passing 56f leaves a 56dp gap above the
            // parent's bottom edge.
            bottom.linkTo(parent.bottom, margin = margin.dp)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}
