/*
 * Immutable value object carrying the isFromRestricted flag and an optional CodeDestination.
 * equals, hashCode and toString all cover both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.garravio.sdk.wallet.CodeDestination;

@StabilityInferred(parameters = 1)
public final class ForgetPasscodeFlowData {
    public final CodeDestination destinationWithCode;
    public final boolean isFromRestricted;

    /**
     * The no-argument form yields isFromRestricted false and a null destination.
     */
    public ForgetPasscodeFlowData() {
        this(false, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForgetPasscodeFlowData)) {
            return false;
        }
        ForgetPasscodeFlowData forgetPasscodeFlowData = (ForgetPasscodeFlowData) obj;
        // destinationWithCode is compared with ==, so two objects match only when they hold the
        // same CodeDestination reference or both hold null.
        return this.isFromRestricted == forgetPasscodeFlowData.isFromRestricted && this.destinationWithCode == forgetPasscodeFlowData.destinationWithCode;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isFromRestricted) * 31;
        CodeDestination destination = this.destinationWithCode;
        // A null destination adds 0, so (true, null) hashes to 1231 * 31 = 38161.
        return hashCode + (destination == null ? 0 : destination.hashCode());
    }

    public final String toString() {
        return "ForgetPasscodeFlowData(isFromRestricted=" + this.isFromRestricted + ", destinationWithCode=" + this.destinationWithCode + ")";
    }

    public ForgetPasscodeFlowData(boolean z, CodeDestination destination) {
        this.isFromRestricted = z;
        this.destinationWithCode = destination;
    }
}
