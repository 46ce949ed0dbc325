/*
 * Stand-in for TapPay's payment SDK (tech.cherri.tpdirect), which no registry serves: the outcome
 * of a certificate pinning check (a PinningStatus code and its message), under the bare package
 * name the app's copy of TapPay's pinning code (solleno.PinningUtils) imports.
 */
package result;

public final class PinningResult {
    public final int status;
    public final String message;

    public PinningResult(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
