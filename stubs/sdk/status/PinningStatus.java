/*
 * Stand-in for TapPay's payment SDK (tech.cherri.tpdirect), which no registry serves: the codes a
 * certificate pinning check ends with, under the bare package name solleno.PinningUtils imports.
 */
package status;

public enum PinningStatus {
    SUCCESS(0, "Success"),
    CERTIFICATE_FETCH_FAILED(-1, "Certificates could not be fetched");

    private final int status;
    private final String msg;

    PinningStatus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
