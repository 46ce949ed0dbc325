/*
 * Abstract result base with one mutable message string, which stays null until assigned.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class ResultBase {
    public String message;
}
