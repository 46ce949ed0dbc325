/*
 * Builds a column MeasurePolicy by forwarding the alignment companion, the vertical arrangement
 * and the composer to ColumnSupport.columnMeasurePolicy, together with two fixed int arguments,
 * and returns what that call builds.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import unnamed.ColumnSupport;

public final class ColumnMeasurePolicies {
    public static MeasurePolicy columnMeasurePolicy(Alignment.Companion companion, Arrangement.Vertical vertical, Composer composer) {
        return ColumnSupport.columnMeasurePolicy(companion, vertical, composer, 0, -1323940314);
    }
}
