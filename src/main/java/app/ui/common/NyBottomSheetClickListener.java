/*
 * Click listener that passes the clicked view to the bottom-sheet dialog's static noOp method and
 * does nothing else.
 */
package app.ui.common;

import android.view.View;

import com.torlanix.base.views.custom.NyBottomSheetDialog;

public final class NyBottomSheetClickListener implements View.OnClickListener {

    public NyBottomSheetClickListener() { }

    @Override
    public final void onClick(View view) {
        NyBottomSheetDialog.noOp(view);
    }
}
