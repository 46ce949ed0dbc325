/*
 * Lists the shop's stores so the member can bind one as referee, and reports how the binding
 * turned out. Stores load in the view's lifecycle scope into RefereeAdapter. A tap moves the
 * adapter's highlight and opens a confirm dialog whose listeners get this fragment and the store
 * id. InsertRefereeSubscriber turns the binding's answer into one of three dialogs. On success it
 * writes the fragment's shared state: refereeInsert, selectedPosition and the bound flag in
 * ShopSettingsSharePreference.
 */
package com.torlanix.settings.referee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.WebApiClient
import app.launch.RefereeInsertMapper
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.data.model.referee.RefereeInsert
import com.torlanix.pelsato.newlocation.GpsAlertRecorder
import com.google.android.material.snackbar.Snackbar
import com.torlanix.settings.ShopSettingsSharePreference
import com.torlanix.utils.DialogUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.launch
import logging.ErrorLogger
import referee2.FinishActivityClickListener
import referee2.RefereeAdapterRefreshListener
import referee2.RefereeLoginClickListener
import referee2.RefereeSaveClickListener

/**
 * List of store referees to choose from, opened through its route: the shop's stores; tapping one
 * asks to bind it as the member's referee (referee2 listeners), and the answer is shown.
 */
class LocationRefereeListFragment : ActionBarFragment() {
    /**
     * Created on first read with requireContext, so the first read must happen while the fragment
     * is attached.
     */
    val settings by lazy { ShopSettingsSharePreference(requireContext()) }
    /**
     * Cleared in onDestroyView. clear disposes everything it holds but leaves the container usable
     * for the next view.
     */
    val compositeDisposable = CompositeDisposable()
    val mAdapter = RefereeAdapter()
    /** The row the member last confirmed; the adapter's selection returns to it when a binding is cancelled or fails. */
    var selectedPosition = RecyclerView.NO_POSITION
    /** The answer of the last successful binding. */
    var refereeInsert: RefereeInsert? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_referee_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty refereeTitle falls back to the generic referee string.
        setActionBarTitle(AppConfig2.instance.refereeTitle.takeUnless { it.isEmpty() } ?: getString(R.string.referee))
        view.requireViewById<RecyclerView>(R.id.location_referee_list).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }
        // Runs after the adapter has already moved its highlight to the tapped row, so the
        // highlight shows before the member confirms.
        mAdapter.onSelect = { position, store ->
            DialogUtils.showDialog(
                context, RefereeLoginClickListener(this, store.id), RefereeAdapterRefreshListener(this),
                getString(R.string.referee), getString(R.string.referee_list_confirm, store.name), null, "",
            )
        }
        loadStores()
    }

    /** The screen's name, under which its location prompt is remembered. */
    val fragmentName: String get() = javaClass.simpleName

    /** The location prompt's snackbar: once shown, it is not shown again in this run of the app. */
    val snackbarCallback = object : Snackbar.Callback() {
        override fun onShown(snackbar: Snackbar) {
            GpsAlertRecorder.getInstance().recordAlertShown(fragmentName)
        }
    }

    /** Without the location, the stores are listed as the shop gives them. */
    fun handleLocationPermissionDenied() = loadStores()

    /**
     * Needs a view, because viewLifecycleOwner throws while there is none, and destroying the view
     * cancels the request. A null body or data shows no stores, and an exception is logged while
     * the current list stays.
     */
    private fun loadStores() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                mAdapter.stores = WebApiClient.webApiService.getLocationList(AppConfig2.getShopId(), null, null).body()?.data.orEmpty()
                mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /** Shows the answer of a binding: bound (saved on OK), already bound to another referee, or failed. */
    class InsertRefereeSubscriber(private val fragment: LocationRefereeListFragment) : DisposableSubscriber<RefereeInsert>() {
        /**
         * Returns without any dialog or state change when the fragment has no context.
         */
        override fun onNext(result: RefereeInsert) {
            val wrapper = RefereeInsertMapper.instance(result)
            val context = fragment.context ?: return
            val title = fragment.getString(R.string.referee)
            // Three outcomes. No mapping counts as a failure. A successful binding is saved. Any
            // other answer names the store and employee already bound, in a dialog whose button
            // uses FinishActivityClickListener.
            when {
                wrapper == null -> failed()
                wrapper.isRefereeBindingSuccess -> {
                    fragment.refereeInsert = result
                    // The adapter's current highlight becomes the confirmed row.
                    fragment.selectedPosition = fragment.mAdapter.selectedPosition
                    fragment.settings.setBindRefereeMan(true)
                    // The store name of the confirmed row, used only when the answer has no
                    // locationName. getOrNull gives null for NO_POSITION.
                    val store = fragment.mAdapter.stores.getOrNull(fragment.selectedPosition)?.name
                    DialogUtils.showDialog(context, RefereeSaveClickListener(fragment), null, title,
                        fragment.getString(R.string.referee_list_bound, result.data?.locationName ?: store), null, null)
                }
                else -> DialogUtils.showDialog(context, FinishActivityClickListener(fragment), null, title,
                    fragment.getString(R.string.setting_referee_msg2, wrapper.locationName, wrapper.employeeName), null, null)
            }
        }

        /**
         * Errors are logged and then shown the same way as an unmapped answer.
         */
        override fun onError(t: Throwable) {
            ErrorLogger.log(t)
            failed()
        }

        /**
         * Nothing to do here, because onNext and onError handle every outcome.
         */
        override fun onComplete() {}

        /**
         * The failure dialog uses RefereeAdapterRefreshListener, the same listener type the
         * confirm dialog gets.
         */
        private fun failed() {
            DialogUtils.showDialog(fragment.context, RefereeAdapterRefreshListener(fragment), null,
                fragment.getString(R.string.referee), fragment.getString(R.string.referee_list_failed), null, null)
        }
    }

    /** The shop's stores, one row each; the selected row is highlighted. */
    class RefereeAdapter : RecyclerView.Adapter<RefereeAdapter.Holder>() {
        var stores: List<LocationListDataList> = emptyList()
        /**
         * NO_POSITION (-1) means no row is highlighted.
         */
        var selectedPosition = RecyclerView.NO_POSITION
        /**
         * Does nothing until the fragment sets it in onViewCreated.
         */
        var onSelect: (Int, LocationListDataList) -> Unit = { _, _ -> }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The row layout and its ids come from the reward point list item.
             */
            val name: TextView = view.requireViewById(R.id.reward_item_name)
            val detail: TextView = view.requireViewById(R.id.reward_item_detail)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.reward_point_list_item, parent, false))

        override fun getItemCount() = stores.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val store = stores[position]
            holder.name.text = store.name
            holder.detail.text = store.address
            holder.itemView.isSelected = position == selectedPosition
            // Unselected rows get colour 0, which is fully transparent, so a recycled row loses
            // any old highlight.
            holder.itemView.setBackgroundColor(if (position == selectedPosition) SELECTED_COLOR else 0)
            holder.itemView.setOnClickListener {
                // Read at click time instead of using the bound position, which may be stale once
                // rows move.
                selectedPosition = holder.bindingAdapterPosition
                // A full redraw, so the row that was highlighted before is bound again without its
                // colour.
                notifyDataSetChanged()
                onSelect(selectedPosition, store)
            }
        }

        private companion object {
            const val SELECTED_COLOR = 0x3300897B
        }
    }
}
