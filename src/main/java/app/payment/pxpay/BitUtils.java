package app.payment.pxpay;

public final class BitUtils {

    /**
     * Extract 5 bits from an integer.
     *
     * @param status    Status to extract
     * @param start     Starting position, starting from 0.
     * @return          Extracted bits
     */
    public static final int extractBits(int status, int start) {
        // Keeps bits start to start+4; with status 0b1101100 and start 2 the result is 0b11011,
        // which is 27.
        return (status >> start) & 0x1f;
    }
}
