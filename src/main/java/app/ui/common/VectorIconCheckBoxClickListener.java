/*
 * Click listener whose onClick only reads VectorIconCheckBox's static flag into a local; the
 * clicked view is not used.
 */
package app.ui.common;

import android.view.View;

import com.torlanix.base.views.custom.VectorIconCheckBox;

public final class VectorIconCheckBoxClickListener implements View.OnClickListener {

    public VectorIconCheckBoxClickListener() { }

    @Override
    public final void onClick(View view) {
        int flag = VectorIconCheckBox.stableFlag;
    }
}
