/*
 * Stand-in for TapPay's payment SDK (tech.cherri.tpdirect), which no registry serves: fetches the
 * pins that solleno.PinningUtils checks a connection against. It connects to TapPay's host, has
 * the platform verify the host's certificate chain, and answers the Base64 SHA-256 digest of each
 * certificate's public key; a failed connection or chain check answers a non-zero code.
 */
package solleno;

import android.content.Context;
import android.util.Base64;

import java.net.URL;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import status.PinningStatus;

public final class CertificateFetcher {
    static final String HOST = "https://prod.tappaysdk.com/";

    public static final class FetchResult {
        public final int code;
        public final String message;
        public final Set<String> certificates;

        FetchResult(int code, String message, Set<String> certificates) {
            this.code = code;
            this.message = message;
            this.certificates = certificates;
        }
    }

    public static FetchResult fetch(Context context) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(HOST).openConnection();
            connection.connect();
            Set<String> pins = new LinkedHashSet<>();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (X509Certificate c : PinningUtils.verifyServerChain(connection)) {
                pins.add(Base64.encodeToString(md.digest(c.getPublicKey().getEncoded()), Base64.NO_WRAP));
            }
            return new FetchResult(PinningStatus.SUCCESS.getStatus(), PinningStatus.SUCCESS.getMsg(), pins);
        } catch (Exception e) {
            return new FetchResult(PinningStatus.CERTIFICATE_FETCH_FAILED.getStatus(),
                    PinningStatus.CERTIFICATE_FETCH_FAILED.getMsg() + ": " + e.getMessage(), null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
