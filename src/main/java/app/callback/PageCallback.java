/*
 * Callback contract with three hooks: close, retry, and a string message.
 */
package app.callback;

public interface PageCallback {

	void onClose();

	void onRetry();

	void onMessage(String message);
}
