/*
 * Builds the transfer sheet in code. onCreate makes a CouponTransferViewModel tied to this
 * fragment, with a repo on the application context, and copies the coupon id, shop id and ticket
 * from the arguments that newInstance wrote. onCreateView stacks the ticket view, a PhoneInputView
 * and a hidden progress bar. onViewCreated connects the view model's ticket, country list, loading
 * and event data to observers built from those views. It then fills the country list from the
 * repo's country profiles.
 */
package com.torlanix.module.coupon.uiv2.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import coupon.transfer.CountryListObserver
import coupon.transfer.CouponTransferRepo
import coupon.transfer.CouponTransferViewModel
import coupon.transfer.FunctionObserverAdapter
import coupon.transfer.TicketSetupBinder
import coupon.transfer.TransferStateHandler
import coupon.transfer.VisibilityBinder
import com.torlanix.module.coupon.ui.view.ticket.CouponTicketView
import kotlinx.coroutines.launch
import logging.ErrorLogger
import model.CouponTicket
import sc.CountryItem

/**
 * Sheet that hands a collected coupon to another member by phone number: shows the ticket, loads the
 * shop's countries, and runs [closeListener] when dismissed (set to close the host page after a transfer).
 */
class CouponTransferFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CouponTransferViewModel
    /**
     * Created in onCreateView, so it exists only once the view is built, and each new view gets a
     * new one.
     */
    lateinit var phoneInputView: PhoneInputView
    /**
     * Called from onDismiss; the default does nothing, so a host that never sets it gets no
     * callback.
     */
    var closeListener: () -> Unit = {}
    private lateinit var ticketView: CouponTicketView
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context outlives this fragment, so the repo holds no activity.
        val repo = CouponTransferRepo(requireContext().applicationContext)
        // ViewModelProvider calls this factory only when no CouponTransferViewModel is stored for
        // this fragment yet. After a configuration change it returns the earlier instance, along
        // with its earlier repo.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CouponTransferViewModel(repo) as T
        })[CouponTransferViewModel::class.java]
        // requireArguments throws when the fragment was made without newInstance.
        val args = requireArguments()
        // getLong gives 0 for a missing key.
        viewModel.couponId = args.getLong(ARG_COUPON_ID)
        viewModel.shopId = args.getLong(ARG_SHOP_ID)
        (args.getSerializable(ARG_TICKET) as? CouponTicket)?.let { viewModel.ticketMutable.value = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        phoneInputView = PhoneInputView(context)
        ticketView = CouponTicketView(context)
        // Starts hidden; only the loading observer set up in onViewCreated changes it.
        progress = ProgressBar(context).apply { visibility = View.GONE }
        // Children show top to bottom in the order they are added.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ticketView)
            addView(phoneInputView)
            addView(progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // The view's lifecycle owner stops these observers when the view is destroyed, so a
        // recreated view doesn't stack a second set on the fragment.
        viewModel.ticket.observe(owner, FunctionObserverAdapter(TicketSetupBinder(ticketView)))
        viewModel.countryList.observe(owner, FunctionObserverAdapter(CountryListObserver(this)))
        viewModel.loading.observe(owner, FunctionObserverAdapter(VisibilityBinder(progress)))
        viewModel.event.observe(owner, FunctionObserverAdapter(TransferStateHandler(this)))
        // This is the fragment's scope, not the view's, so the load outlives a view teardown and
        // is cancelled only with the fragment. It runs again each time the view is created.
        lifecycleScope.launch {
            try {
                val profiles = viewModel.repo.getCountryProfileList()
                // Null texts become empty strings, and only index 0 is marked selected. With
                // profiles A, B, C, only A starts selected; an empty result gives an empty list.
                viewModel.countryListMutable.value = profiles.mapIndexed { index, it ->
                    CountryItem(
                        countryId = it.countryId,
                        displayCountryCode = it.displayCountryCode.orEmpty(),
                        aliasCode = it.aliasCode.orEmpty(),
                        englishName = it.englishName.orEmpty(),
                        name = it.name.orEmpty(),
                        countryCode = it.countryCode.orEmpty(),
                        selected = index == 0
                    )
                }
            } catch (ex: Throwable) {
                // Every Throwable, cancellation included, is only logged, and the country list
                // keeps whatever value it had.
                ErrorLogger.log(ex)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener()
    }

    companion object {
        private const val ARG_TICKET = "ticket"
        private const val ARG_COUPON_ID = "couponId"
        private const val ARG_SHOP_ID = "shopId"

        @JvmStatic
        fun newInstance(ticket: CouponTicket, couponId: Long, shopId: Long) = CouponTransferFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TICKET, ticket)
                putLong(ARG_COUPON_ID, couponId)
                putLong(ARG_SHOP_ID, shopId)
            }
        }
    }
}
