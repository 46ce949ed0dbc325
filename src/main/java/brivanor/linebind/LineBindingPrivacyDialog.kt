/*
 * Shows the LINE binding privacy policy with a tick box and a bind button. The view model's
 * dismissState shows or hides the progress bar, and its loadingState supplies the HTML that fills
 * the policy text. The loader runs in the view lifecycle scope, so it stops when the view is
 * destroyed. Ticking the box restyles the button, and a click while the box is ticked closes the
 * dialog before running onAgreed.
 */
package brivanor.linebind

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.view.util.ThemeManager
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import kotlinx.coroutines.launch

/**
 * The LINE binding privacy policy, loaded from the server: the bind button ([positiveBtn]) works only once the member
 * ticks [privacyCheckBox], and then closes the dialog and runs [onAgreed].
 */
class LineBindingPrivacyDialog : DialogFragment() {
    var onAgreed: (() -> Unit)? = null
    lateinit var privacyCheckBox: AppCompatCheckBox
    lateinit var positiveBtn: TextView
    private val viewModel: LineBindingPrivacyViewModel by viewModels {
        // An app id that is not a number falls back to 0; for example, "abc" gives
        // LineBindingPrivacyRepo(0).
        PrivacyViewModelFactory(LineBindingPrivacyRepo(AppConfig2.getAppId().toIntOrNull() ?: 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val progress = ProgressBar(ctx)
        val policy = TextView(ctx)
        privacyCheckBox = AppCompatCheckBox(ctx).apply { setText(R.string.line_binding_privacy_agree) }
        positiveBtn = TextView(ctx).apply { setText(R.string.line_binding_bind) }
        // Every click, whether it ticks or unticks the box, restyles the button to match.
        privacyCheckBox.setOnClickListener { showBindButton() }
        positiveBtn.setOnClickListener {
            // Checked again here because isClickable alone does not stop performClick from running
            // this listener.
            if (privacyCheckBox.isChecked) {
                dismiss()
                onAgreed?.invoke()
            }
        }
        // This must run after setOnClickListener, which makes the view clickable, so that the
        // starting unticked state leaves the button unclickable.
        showBindButton()
        viewModel.dismissState.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        // loadingState's value is itself observable; each HTML string it emits replaces the policy
        // text, parsed in compact mode.
        viewModel.loadingState.value.observe(viewLifecycleOwner) { policy.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
        viewLifecycleOwner.lifecycleScope.launch { with(PrivacyPolicyHtmlLoader(true, viewModel)) { loadPrivacyPolicyHtml() } }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            listOf(progress, policy, privacyCheckBox, positiveBtn).forEach { addView(it) }
        }
    }

    /** The bind button is clickable only while the privacy box is ticked; unticked, it has the disabled look. */
    private fun showBindButton() {
        positiveBtn.isClickable = privacyCheckBox.isChecked
        if (privacyCheckBox.isChecked) ThemeManager.getInstance().setPrimaryButtonStyle(positiveBtn)
        else {
            positiveBtn.background = ContextCompat.getDrawable(positiveBtn.context, R.drawable.btn_disable_line_bind_positive_btn)
            positiveBtn.setTextColor(ContextCompat.getColor(positiveBtn.context, R.color.white))
        }
    }
}
