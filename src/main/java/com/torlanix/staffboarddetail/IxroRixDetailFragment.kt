package com.torlanix.staffboarddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ixrorix.detail.DetailInfoObserver
import app.ixrorix.detail.FetchIxroRixDetailSuspend
import app.ixrorix.detail.IxroRixDetailRepo
import app.ixrorix.detail.IxroRixDetailViewModel
import app.ixrorix.detail.IxroRixDetailViewModelFactory
import app.ixrorix.detail.LoadingObserver
import app.ixrorix.detail.RelatedWorkClickListener
import app.ixrorix.detail.ScrollChangeListener
import app.ixrorix.detail.SingleItemClickListener
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.staffboarddetail.ui.IxroRixRelatedWorksView
import com.torlanix.staffboarddetail.ui.IxroRixSingleItemList
import com.torlanix.utils.IxroRixRoutes
import com.torlanix.views.TorlanixEmptyView
import kotlinx.coroutines.launch
import model.StaffBoardData
import navigation.ProductCardNavigator
import productcard.ProductCardEntity

/**
 * A staff board work's detail page: the work's pictures and video with the staff member, brand and
 * information, the products of the look (each opens its product page) and the staff member's other
 * works (each opens its own detail). Opened by [IxroRixRoutes.detail] with the work and its staff
 * member; without a staff member, the work's own is looked up first.
 */
class IxroRixDetailFragment : ActionBarFragment() {
    val viewModel: IxroRixDetailViewModel by viewModels { IxroRixDetailViewModelFactory(IxroRixDetailRepo()) }
    lateinit var scrollView: ScrollView
    lateinit var ixroRixItemView: View
    lateinit var composeView: ComposeView
    lateinit var emptyView: TorlanixEmptyView
    lateinit var relatedWorksGroup: View
    lateinit var relatedWorksView: IxroRixRelatedWorksView
    lateinit var noSingleItemText: TextView
    lateinit var singleItemList: IxroRixSingleItemList
    lateinit var progressBar: ProgressBar
    val relatedWorkClickListener = RelatedWorksClickListener()
    val singleItemClickListener = SingleItemClickHandler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ixrorix_detail, container, false).apply {
            scrollView = requireViewById(R.id.ixrorix_detail_scroll)
            ixroRixItemView = requireViewById(R.id.ixrorix_detail_item)
            composeView = requireViewById(R.id.ixrorix_detail_content)
            emptyView = requireViewById(R.id.ixrorix_detail_empty)
            relatedWorksGroup = requireViewById(R.id.ixrorix_detail_related_group)
            relatedWorksView = requireViewById(R.id.ixrorix_detail_related_works)
            noSingleItemText = requireViewById(R.id.ixrorix_detail_no_item)
            singleItemList = requireViewById(R.id.ixrorix_detail_items)
            progressBar = requireViewById(R.id.ixrorix_detail_progress)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scrollView.setOnScrollChangeListener(ScrollChangeListener(this))
        viewModel.detailLiveData.observe(viewLifecycleOwner, DetailInfoObserver(this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this))
        if (viewModel.detailLiveData.value == null) {
            val args = requireArguments()
            val fetch = FetchIxroRixDetailSuspend(
                viewModel,
                args.getString(IxroRixRoutes.ARG_PRIMARY_ID).orEmpty(),
                args.getString(IxroRixRoutes.ARG_WORK_ID).orEmpty(),
            )
            viewLifecycleOwner.lifecycleScope.launch { fetch.fetchIxroRixDetail() }
        }
    }

    /** Shows [view] as the action bar's content, in place of its title. */
    fun setActionBarView(view: View) {
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setCustomView(view, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** What the page shares: the work shown, under its title. */
    val shareable = Shareable()

    inner class Shareable {
        fun getShareTitle(): String = viewModel.detailLiveData.value?.ixroRixInfo?.secondaryTitle.orEmpty()
    }

    /** The heading over the work's products. */
    fun getDetailText(): String = getString(R.string.staff_board_detail_items)

    /** A tapped product opens its product page. */
    inner class SingleItemClickHandler : SingleItemClickListener {
        override fun onSingleItemClick(productCardEntity: ProductCardEntity) {
            ProductCardNavigator.navigateToSalePage(productCardEntity.salePageId, false).open(context, null)
        }
    }

    /** A tapped related work opens its own detail page. */
    inner class RelatedWorksClickListener : RelatedWorkClickListener {
        override fun onRelatedWorkClick(ixroRixData: StaffBoardData) {
            IxroRixRoutes.detail(ixroRixData.styleId, ixroRixData.styleSource).open(context, null)
        }
    }
}
