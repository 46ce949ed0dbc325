package app.click;

import android.view.View;

/**
 * nothing need to do
 */
public final class NoOpClickListener implements View.OnClickListener {
	/**
	 * Left empty on purpose.
	 */
	@Override
	public final void onClick(View view) {
	}
}
