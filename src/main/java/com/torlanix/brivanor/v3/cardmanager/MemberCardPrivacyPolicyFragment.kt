/*
 * Shows the member card's privacy policy from the route arguments as formatted HTML in a padded,
 * scrolling text view.
 */
package com.torlanix.brivanor.v3.cardmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.torlanix.base.router.args.MemberCardPrivacyPolicyArgs

/** Shows the member card's privacy policy text given in the route arguments. */
class MemberCardPrivacyPolicyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment has no arguments, so this screen must be
        // opened with MemberCardPrivacyPolicyArgs.
        val policy = MemberCardPrivacyPolicyArgs.fromBundle(requireArguments()).policyDescription
        // 16dp in pixels: at density 2.0 this is 32; toInt truncates.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return ScrollView(inflater.context).apply {
            addView(TextView(context).apply {
                setPadding(padding, padding, padding, padding)
                // Compact mode separates block elements with single line breaks.
                text = HtmlCompat.fromHtml(policy, HtmlCompat.FROM_HTML_MODE_COMPACT)
            })
        }
    }
}
