/*
 * Checks an HTTPS connection against pinned public-key digests kept in SharedPreferences, fetching
 * them with CertificateFetcher when none are stored. checkCertificatePinning connects and asks
 * verifyServerChain for the chain the platform default trust store accepts for the host. It hashes
 * each certificate's encoded public key with SHA-256 into Base64 and succeeds when any stored
 * digest is among them. A miss against previously stored pins triggers one re-fetch and re-compare
 * before failing. buildDeviceInfo does not take part in pinning and builds a JSON description of
 * the device.
 */
package solleno;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import result.PinningResult;
import status.PinningStatus;

public final class PinningUtils {

    /**
     * checkServerTrusted with a host name needs API 17, hence the annotation; the returned list is
     * the chain the platform validated, which can differ from the raw peer certificates.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static List<X509Certificate> verifyServerChain(HttpsURLConnection urlConnection) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        //Using null here initialises the TMF with the default trust store.
        tmf.init((KeyStore) null);

        //Get hold of the default trust manager
        X509TrustManager x509tm = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                x509tm = (X509TrustManager) tm;
                break;
            }
        }
        
        // Check whether we trust the remote servers certificate chain
        X509TrustManagerExtensions emf = new X509TrustManagerExtensions(x509tm);
        Certificate[] certs = urlConnection.getServerCertificates();
        // The copy is needed because getServerCertificates is typed Certificate[]; a non-X.509
        // entry would make it throw ArrayStoreException.
        X509Certificate[] x509certs = Arrays.copyOf(certs, certs.length, X509Certificate[].class);
        String host = urlConnection.getURL().getHost();
        try {
            return emf.checkServerTrusted(x509certs, "RSA", host);
        } catch (CertificateException e) {
            // Rethrowing an untrusted chain as SSLException lets callers handle it like any other
            // TLS failure.
            throw new SSLException(e);
        }
    }

    /**
     * Only the OS release and model vary, so repeated calls on one device give equal JSON.
     */
    public static JSONObject buildDeviceInfo() throws JSONException {
        final JSONObject androidDeviceInfo = new JSONObject();
        androidDeviceInfo.put("devicetype", 2);
        androidDeviceInfo.put("sdkversion", 29L);
        androidDeviceInfo.put("osversion", String.format("Android %s", Build.VERSION.RELEASE));
        androidDeviceInfo.put("devicemodel", Build.MODEL);
        androidDeviceInfo.put("geoloc", "UNKNOWN");
        return androidDeviceInfo;
    }

    public static PinningResult checkCertificatePinning(Context context, HttpsURLConnection urlConnection)
            throws Exception {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("tech.cherri.tpdirect", Context.MODE_PRIVATE);
        // A null set means nothing was stored yet; an empty stored set counts as saved, matches
        // nothing and falls through to the retry fetch.
        Set<String> savedPinDigests = sharedPreferences.getStringSet("TPD_TAPPAY_CERTIFICATES", null);
        boolean isSaved = savedPinDigests != null;
        if (!isSaved) {
            CertificateFetcher.FetchResult fetchResult = CertificateFetcher.fetch(context);
            // A nonzero fetch code is returned as the result rather than thrown, so callers must
            // inspect PinningResult as well as catch exceptions.
            if (fetchResult.code != 0) {
                return new PinningResult(fetchResult.code, fetchResult.message);
            }
            savedPinDigests = fetchResult.certificates;
            sharedPreferences
                    .edit()
                    .putStringSet("TPD_TAPPAY_CERTIFICATES", savedPinDigests)
                    .apply();
        }
        String peerCerts = "";
        Boolean linkPinsMatched = false;
        try {
            urlConnection.connect();
            List<String> peerCertsDigest = new ArrayList<>();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Certificate c : verifyServerChain(urlConnection)) {
                byte[] publicKey = c.getPublicKey().getEncoded();
                // md.digest() resets the digest after each call, so each certificate is hashed on
                // its own; a three-certificate chain yields three independent Base64 strings.
                md.update(publicKey, 0, publicKey.length);
                String digest = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                peerCerts += "    sha256/" + digest + "\n";
                peerCertsDigest.add(digest);
            }
            // compare digest from saved information
            for (String savedPinDigest : savedPinDigests) {
                if (peerCertsDigest.contains(savedPinDigest)) {
                    linkPinsMatched = true;
                    break;
                }
            }
            if (linkPinsMatched) {
                return new PinningResult(
                        PinningStatus.SUCCESS.getStatus(),
                        PinningStatus.SUCCESS.getMsg()
                );
            }
            // Runs only when the pins came from storage; freshly fetched pins that miss go
            // straight to the failure below, so each call fetches at most once.
            if (isSaved) {
                // Before throwing error, retry fetching new certificates.
                CertificateFetcher.FetchResult fetchResult = CertificateFetcher.fetch(context);
                if (fetchResult.code != 0) {
                    return new PinningResult(fetchResult.code, fetchResult.message);
                }
                savedPinDigests = fetchResult.certificates;
                // The new pins replace the stored ones before the compare, so later calls use them
                // even if this one fails.
                sharedPreferences
                        .edit()
                        .putStringSet("TPD_TAPPAY_CERTIFICATES", savedPinDigests)
                        .apply();
                // compare digest from fetch information
                for (String savedPinDigest : savedPinDigests) {
                    if (peerCertsDigest.contains(savedPinDigest)) {
                        linkPinsMatched = true;
                        break;
                    }
                }
                if (linkPinsMatched) {
                    return new PinningResult(
                            PinningStatus.SUCCESS.getStatus(),
                            PinningStatus.SUCCESS.getMsg()
                    );
                }
            }
        } catch (Exception e) {
            // Exceptions inside the block, including the SSLException from verifyServerChain, are
            // wrapped again, so callers see a nested SSLException.
            e.printStackTrace();
            throw new SSLException(e);
        }
        // Reached only when no stored or re-fetched pin matched; the message lists each peer
        // digest as a sha256/ line.
        throw new SSLPeerUnverifiedException("Certificate pinning failure\n  Peer certificate chain:\n" + peerCerts);
    }

}
