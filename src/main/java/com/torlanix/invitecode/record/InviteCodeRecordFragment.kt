/*
 * Lists the member's invite records in two paged tabs that share one repository and one adapter.
 * Each tab tap builds a fresh DataSource.Factory and LivePagedListBuilder. show() then swaps which
 * LiveData feeds the adapter, so a tab restarts from its first page, even when the same tab is
 * tapped again. The processing tab is shown first.
 */
package com.torlanix.invitecode.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import g9.InviteRecordRepository
import h9.InviteRecord
import i9.CompleteListDataSourceFactory
import i9.ProcessingListDataSourceFactory

/** The member's invite records, paged, in two tabs: in progress and completed. */
class InviteCodeRecordFragment : ActionBarFragment() {
    private val repo = InviteRecordRepository()
    private val adapter = RecordAdapter()
    /**
     * The paged list shown now; it stays null until the first show().
     */
    private var records: LiveData<PagedList<InviteRecord>>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invite_code_record_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.invite_code_records)
        view.requireViewById<RecyclerView>(R.id.invite_record_list).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        view.requireViewById<View>(R.id.invite_record_processing_tab).setOnClickListener {
            show(ProcessingListDataSourceFactory(lifecycleScope, repo))
        }
        view.requireViewById<View>(R.id.invite_record_complete_tab).setOnClickListener {
            show(CompleteListDataSourceFactory(lifecycleScope, repo))
        }
        show(ProcessingListDataSourceFactory(lifecycleScope, repo))
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; detaching it lets the destroyed
        // RecyclerView be released.
        view?.findViewById<RecyclerView>(R.id.invite_record_list)?.adapter = null
        super.onDestroyView()
    }

    private fun show(factory: DataSource.Factory<Int, InviteRecord>) {
        // Removes the previous tab's observer, so an older list can no longer submit into the
        // shared adapter after a switch.
        records?.removeObservers(viewLifecycleOwner)
        // Pages hold 20 records; submitList diffs each new list against the shown one with DIFF.
        records = LivePagedListBuilder(factory, PAGE_SIZE).build().also {
            it.observe(viewLifecycleOwner) { list -> adapter.submitList(list) }
        }
    }

    private class RecordAdapter : PagedListAdapter<InviteRecord, RecordAdapter.Holder>(DIFF) {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.requireViewById(R.id.reward_item_name)
            val detail: TextView = view.requireViewById(R.id.reward_item_detail)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.reward_point_list_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // getItem returns null for a placeholder that has not loaded yet, hence the safe
            // calls; such a row shows empty text.
            val record = getItem(position)
            holder.name.text = record?.name
            // Null parts are skipped. A date with a status gives "date  status", a missing status
            // leaves the date alone, and neither gives an empty line.
            holder.detail.text = listOfNotNull(record?.date, record?.status?.name).joinToString("  ")
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
        val DIFF = object : DiffUtil.ItemCallback<InviteRecord>() {
            // Equality decides both checks, so a record whose fields change counts as a different
            // item: it is removed and inserted, not rebound in place.
            override fun areItemsTheSame(oldItem: InviteRecord, newItem: InviteRecord) = oldItem == newItem
            override fun areContentsTheSame(oldItem: InviteRecord, newItem: InviteRecord) = oldItem == newItem
        }
    }
}
