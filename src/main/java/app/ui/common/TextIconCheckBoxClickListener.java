/*
 * Click listener whose onClick only reads TextIconCheckBox's static flag into a local; the clicked
 * view is not used.
 */
package app.ui.common;

import android.view.View;

import com.torlanix.base.views.custom.TextIconCheckBox;

public final class TextIconCheckBoxClickListener implements View.OnClickListener {

    public TextIconCheckBoxClickListener() { }

    @Override
    public final void onClick(View view) {
        int flag = TextIconCheckBox.stableFlag;
    }
}
