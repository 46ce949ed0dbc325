/*
 * Pairs two suspending calls, resendCode and verifyCode, each yielding a GrantResult of its own
 * ResultBase type, with two synchronous lookups that return status and error data for a string.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.GrantResult;

import kotlin.coroutines.Continuation;

public interface VerificationApi<Resend extends ResultBase, Verify extends ResultBase> {
    Object resendCode(String str, Continuation<? super GrantResult<? extends Resend>> continuation);

    VerificationResult getVerificationStatus(String str);

    VerifyErrorData getVerifyError(String str);

    Object verifyCode(String str, String str2, Continuation<? super GrantResult<? extends Verify>> continuation);
}
