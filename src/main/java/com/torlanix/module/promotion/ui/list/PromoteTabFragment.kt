/*
 * Loads the shop's promotion list once for each created view and shows it as tappable rows, each
 * opening a detail page chosen by the promotion's discount type. The promotions list is filled
 * inside the view-lifecycle coroutine and read by the adapter, so the adapter is told of changes
 * only after the load has finished. When the list ends up empty, from an empty response or a
 * failed call, the progress bar goes away and the empty view shows. It shows the response message
 * if one came back, and its own text otherwise.
 */
package com.torlanix.module.promotion.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ComposeNodeEmitter
import app.promotion.resources.IdResources
import app.promotion.resources.LayoutResources
import app.promotion2.ConditionDiscountType
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.ui.v1.PromoteFreeGiftDetailActivity
import com.torlanix.module.promotion.ui.v3.PromoteActivity
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The shop's promotions, each with its period; a tap opens the promotion: a free-gift one on its
 * gifts, any other on its rules and products. Shows the shop's message when there is no list.
 */
class PromoteTabFragment : Fragment() {
    /**
     * Outlives each view because it belongs to the fragment, so it is cleared just before being
     * refilled from a response, and a new view does not duplicate rows.
     */
    private val promotions = ArrayList<PromotionEngineDetailData>()
    private lateinit var emptyView: TextView

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutResources.promotion_discount_list_item, parent, false)
        ) {}

        override fun getItemCount() = promotions.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val promotion = promotions[position]
            holder.itemView.findViewById<TextView>(IdResources.promotion_discount_item_title)!!.text = promotion.title
            // A missing start or end is dropped rather than shown as null. With both, the line
            // reads "start ~ end". With one, it reads just that date. With neither, it is empty.
            holder.itemView.findViewById<TextView>(IdResources.promotion_discount_item_start_end_time)!!.text =
                listOfNotNull(promotion.startDateTime, promotion.endDateTime).joinToString(" ~ ")
            holder.itemView.setOnClickListener { open(promotion) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutResources.promotion_discount_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(IdResources.promotion_discount_empty_view)!!
        val progress = view.findViewById<View>(IdResources.promotion_discount_progressbar)!!
        view.findViewById<RecyclerView>(IdResources.promotion_discount_recycler_view)!!.also {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        // Tied to the view lifecycle, so the load is cancelled together with the view, and the
        // views it touches are still attached when it resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            val message = try {
                val response = ComposeNodeEmitter.getPromotionTabList(AppConfig2.getShopId())
                promotions.clear()
                // A null response or a null list leaves promotions empty, which the code below
                // then shows as the empty view.
                promotions.addAll(response?.data?.promotionList.orEmpty())
                response?.message
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                // A failed call yields no message, so the empty view keeps its own text.
                null
            }
            adapter.notifyDataSetChanged()
            progress.visibility = View.GONE
            if (promotions.isEmpty()) {
                if (!message.isNullOrEmpty()) emptyView.text = message
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun open(promotion: PromotionEngineDetailData) {
        // A promotion without an id is not opened, and the tap does nothing.
        val id = promotion.promotionId ?: return
        val intent = if (ConditionDiscountType.from(promotion.discountTypeDef) == ConditionDiscountType.FreeGift) {
            PromoteFreeGiftDetailActivity.intent(requireContext(), id)
        } else {
            PromoteActivity.intent(requireContext(), id)
        }
        startActivity(intent)
    }
}
