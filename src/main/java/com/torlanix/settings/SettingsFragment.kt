/*
 * Builds the settings rows in code and sends their clicks to a SettingsPresenter, a new one for
 * each new view. The presenter reports the update check's result back through this fragment's
 * installedVersion and show methods, and startUpdate is what its onDialogConfirmed runs.
 */
package com.torlanix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.launch.StringIds
import app.quanelor.LoginDialogClickListener
import app.util.DownloadController
import com.torlanix.R
import com.torlanix.base.config.AppEnvironmentConfig
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import debug.menu.DebugMenuBuilder
import debug.menu.ListDialog

/**
 * The app settings screen, opened from the side menu: a check for a newer version of the app (whose
 * dialog leads to the update), and in a debug environment the debug menu.
 */
class SettingsFragment : RetrofitActionBarFragment() {
    var presenter: SettingsPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter = SettingsPresenter(this)
        setActionBarTitle(R.string.sidebar_item_settings)
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        rows.addView(row(getString(R.string.settings_check_update)).apply { setOnClickListener { presenter?.checkForUpdate() } })
        // The debug menu row is added only in a debug environment, and its dialog takes the row's
        // own text as its title.
        if (AppEnvironmentConfig.isDebugEnvironment()) {
            rows.addView(row(getString(R.string.settings_debug_menu)).apply {
                setOnClickListener {
                    ListDialog(text.toString(), DebugMenuBuilder(requireActivity()).itemsView, requireActivity()).show2()
                }
            })
        }
        return rows
    }

    private fun row(title: String) = TextView(requireContext()).apply {
        text = title
        // 16 dp in pixels, used on all four sides. For example, this is 48 px on a density 3
        // screen.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * A null versionName becomes an empty string before the presenter compares versions.
     */
    fun installedVersion(): String =
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()

    /**
     * Shows the version that was found. The negative button has no listener, so it only closes the
     * dialog.
     */
    fun showUpdateDialog(version: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.settings_update_found, version))
            .setPositiveButton(StringIds.ok, LoginDialogClickListener(this, 3))
            .setNegativeButton(StringIds.cancel, null)
            .show()
    }

    /**
     * Called by the presenter when isNewer does not report the shop's version as newer than the
     * installed one.
     */
    fun showLatest() = Toast.makeText(requireContext(), R.string.settings_update_latest, Toast.LENGTH_SHORT).show()

    /**
     * Called by the presenter when the update check's request fails.
     */
    fun showCheckFailed() = Toast.makeText(requireContext(), R.string.settings_update_failed, Toast.LENGTH_SHORT).show()

    /** Gets the newer app: the shop's APK, or its store page for a Play install. */
    fun startUpdate() = DownloadController(requireActivity()).start()
}
