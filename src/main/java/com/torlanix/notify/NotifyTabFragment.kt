/*
 * Builds a screen with a list view and a hidden status text stacked over it, then loads one kind
 * of notification message from NotifyRepository once the view exists. A failed load or an empty
 * result shows a status text. On success each message gets a row, and the row's click listener
 * forwards the message to ComposeNodeEmitter.handleNotify.
 */
package com.torlanix.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launch.ComposeNodeEmitter
import app.launch.StringIds
import app.notify.ui.NotifyMessageViewHolder
import app.ui.holder.ItemViewHolder
import com.torlanix.R
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.NotifyMessage
import kotlinx.coroutines.launch
import notify.NotifyType
import registry.DeepLinkRegistry

/**
 * The member's notifications of the kind its "notifyType" argument names (a [NotifyType] name,
 * NormalMessage when none), one row each (NotifyMessageViewHolder); a tap opens what the message
 * points at, as a push message would.
 */
class NotifyTabFragment : RetrofitActionBarFragment() {
    /**
     * Both views are created in onCreateView, which must run before onViewCreated or showStatus
     * touches them.
     */
    private lateinit var listView: RecyclerView
    private lateinit var statusView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        statusView = TextView(requireContext()).apply { visibility = View.GONE }
        // The status text is added after the list, so it draws over the list when it is shown.
        return FrameLayout(requireContext()).apply {
            addView(listView)
            addView(statusView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(StringIds.brivanor_dashboard_notify)
        // A missing or unknown name falls back, so "Foo" or no argument gives NormalMessage.
        val type = NotifyType.entries.firstOrNull { it.name == arguments?.getString("notifyType") } ?: NotifyType.NormalMessage
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed and cannot touch views afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure, whether a network error or a non-success return code thrown by fetch,
            // shows the error text and leaves the list with no adapter.
            val messages = runCatching { NotifyRepository().fetch(type) }.getOrElse {
                showStatus(R.string.notify_load_failed)
                return@launch
            }
            // An empty result shows the empty text and still sets an adapter with zero rows.
            if (messages.isEmpty()) showStatus(R.string.notify_empty)
            listView.adapter = Adapter(messages)
        }
    }

    private fun showStatus(text: Int) {
        statusView.setText(text)
        statusView.visibility = View.VISIBLE
    }

    private inner class Adapter(private val messages: List<NotifyMessage>) : RecyclerView.Adapter<NotifyMessageViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NotifyMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notify_list_item, parent, false))

        override fun onBindViewHolder(holder: NotifyMessageViewHolder, position: Int) {
            val message = messages[position]
            holder.bind(message)
            // The listener is set again on every bind because a recycled holder may now show a
            // different message.
            holder.listener = OpenMessageListener(message)
        }
    }

    /** Opens the page [message] points at. */
    private inner class OpenMessageListener(private val message: NotifyMessage) : ItemViewHolder.ItemClickListener, View.OnClickListener {
        override fun onClick(view: View) {
            // When the fragment is detached, activity is null and the tap is ignored.
            activity?.let { ComposeNodeEmitter.handleNotify(DeepLinkRegistry.resolverHolder, message, it) }
        }
    }
}
