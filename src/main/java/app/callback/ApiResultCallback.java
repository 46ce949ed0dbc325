/*
 * Callback contract that reports either a ReturnCode result or an error whose Throwable may be
 * null.
 */
package app.callback;

import androidx.annotation.Nullable;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ApiResultCallback {

	void onResult(ReturnCode returnCode);

	void onError(@Nullable Throwable throwable);
}
