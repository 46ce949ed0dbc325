/*
 * Builds, without showing, a dialog for typing a design cloud URL; the caller shows it through
 * builder.
 */
package app.quasatra.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.torlanix.base.config.AppConfig2
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import util.LayoutInflaterHelper

@SuppressLint("SetTextI18n")
class DomainSwitchDialog(context: Context) {

    val builder: AlertDialog.Builder = AlertDialog.Builder(context)

    init {
        val view = LayoutInflaterHelper.from(context).inflate(ContentLayoutIds.hidden_custom_dc_title, null)
        val dcUrl: EditText = view.requireViewById(ResourceIds.dc_url)
        val switchPrefs = SwitchPrefs(context)

        // A blank saved path, including one of only whitespace, prefills the field with the shop
        // domain's /site/ URL; otherwise the last saved path is shown.
        if (switchPrefs.path.isBlank()) {
            dcUrl.setText("https://${AppConfig2.getShopDomain()}/site/")
        } else {
            dcUrl.setText(SwitchPrefs(context).path)
        }

        // The watcher saves every edit at once, so the next dialog opens with the last text typed,
        // even if this one is closed.
        dcUrl.addTextChangedListener(DomainTextWatcher(context))
        builder.setCustomTitle(view)
        // The positive button opens the design cloud page with the field's text.
        builder.setPositiveButton("前往", DialogClickListener(0, dcUrl, context))
        builder.setNegativeButton("關閉", DialogCloseListener(0))
    }
}
