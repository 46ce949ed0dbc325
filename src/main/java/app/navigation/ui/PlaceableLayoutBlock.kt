package app.navigation.ui

import androidx.compose.ui.layout.Placeable

// Places [placeable] at the origin.
class PlaceableLayoutBlock(
    val placeable: Placeable,
) : kotlin.jvm.functions.Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Relative placement mirrors x in right-to-left layouts.
            placeable.placeRelative(0, 0)
        }
    }
}
