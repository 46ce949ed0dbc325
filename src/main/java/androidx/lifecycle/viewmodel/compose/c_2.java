/*
 * Adapts one wrapped object to four unrelated callback interfaces, each method casting the field
 * to the type it needs, so an instance only works for the interface matching what it was built
 * with. The token call checks a stored access token against the OAuth verify endpoint, stores it
 * again with the fresh expiry and returns a credential. The other methods forward to a saved-state
 * helper, a FLAC sample-number lookup or a download-complete handler.
 */
package androidx.lifecycle.viewmodel.compose;

import android.net.Uri;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;

import delegates.ValueDelegate;

import java.io.File;
import java.util.Collections;
import java.util.List;

import lineapi.ApiErrorType;
import lineapi.ApiResponse;
import lineclient.AuthApiClient;
import lineoauth.OAuthClient;
import linetoken.StoredToken;
import linetoken.TokenVerification;
import lineutil.UriUtils;
import reflection.PropertyRef;

public final class c_2 implements ValueDelegate, BinarySearchSeeker.SeekTimestampConverter, FileDownloadTask.Callback,
        AuthApiClient.TokenCall {
    // Wrapped object; its type depends on the interface method being called
    public final Object a;

    public c_2(Object obj) {
        this.a = obj;
    }

    @Override
    public ApiResponse call(StoredToken token) {
        AuthApiClient client = (AuthApiClient) this.a;
        Uri uri = UriUtils.buildUri(client.oauthClient.baseUri, new String[]{"oauth2/v2.1", "verify"});
        OAuthClient oauthClient = client.oauthClient;
        // Sends the access token as the only request parameter; on success the parsed data is a
        // TokenVerification.
        ApiResponse response = oauthClient.httpClient.request(uri, Collections.emptyMap(), UriUtils.buildParams("access_token", token.accessToken), OAuthClient.VERIFICATION_PARSER);
        if (!response.isSuccess()) {
            // The failing response's code and error data pass through unchanged, and nothing is
            // saved.
            return ApiResponse.error(response.responseCode, response.errorData);
        }
        TokenVerification verification = (TokenVerification) response.getResponseData();
        // One timestamp feeds both the stored token and the returned credential, so both count the
        // expiry from the same moment.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            client.tokenStore.save(new StoredToken(verification.expiresIn, currentTimeMillis, token.accessToken, token.refreshToken));
        } catch (Exception e) {
            // A store failure comes back as an internal error rather than being thrown, and no
            // credential is returned.
            return ApiResponse.error(ApiErrorType.INTERNAL_ERROR, new LineApiError("save access token fail:" + e.getMessage()));
        }
        return ApiResponse.success(new LineCredential(new LineAccessToken(token.accessToken, verification.expiresIn, currentTimeMillis), verification.scopes));
    }

    @Override
    public Object getValue(Object obj, PropertyRef property) {
        return SavedStateHandleSaverKt.b(this.a, obj, property);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a(file, (List) this.a);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Converts a time in microseconds to a FLAC sample number for the binary-search seeker.
        return ((FlacStreamMetadata) this.a).getSampleNumber(j);
    }
}
