/*
 * Abstract state holder with no fields of its own; subclasses supply an AccountInfo, enabled and
 * loading flags, and a title string.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.garravio.sdk.wallet.AccountInfo;

@StabilityInferred(parameters = 1)
public abstract class ResponseErrorParser {
    public abstract AccountInfo getAccount();

    public abstract boolean isEnabled();

    public abstract boolean isLoading();

    public abstract String getTitle();
}
