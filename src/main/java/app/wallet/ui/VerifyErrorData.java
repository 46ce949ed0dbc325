/*
 * Immutable pair of an ErrorDialogType and an ErrorMessageType, either of which may be null.
 * equals, hashCode and toString cover both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class VerifyErrorData {
    public final ErrorDialogType errorDialogType;
    public final ErrorMessageType errorMessageType;

    public VerifyErrorData(ErrorDialogType errorDialogType, ErrorMessageType errorMessageType) {
        this.errorDialogType = errorDialogType;
        this.errorMessageType = errorMessageType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyErrorData)) {
            return false;
        }
        VerifyErrorData verifyErrorData = (VerifyErrorData) obj;
        // Both fields are compared with ==, so two values match only when each field holds the
        // same reference or both are null.
        return this.errorDialogType == verifyErrorData.errorDialogType && this.errorMessageType == verifyErrorData.errorMessageType;
    }

    public final int hashCode() {
        ErrorDialogType errorDialogType = this.errorDialogType;
        // Null fields count as 0: two nulls hash to 0, and a null dialog type leaves just the
        // message type's hash.
        int hashCode = (errorDialogType == null ? 0 : errorDialogType.hashCode()) * 31;
        ErrorMessageType errorMessageType = this.errorMessageType;
        return hashCode + (errorMessageType != null ? errorMessageType.hashCode() : 0);
    }

    public final String toString() {
        return "VerifyErrorData(errorDialogType=" + this.errorDialogType + ", errorMessageType=" + this.errorMessageType + ")";
    }
}
