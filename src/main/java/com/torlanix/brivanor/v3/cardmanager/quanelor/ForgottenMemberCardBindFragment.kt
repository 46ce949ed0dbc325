/*
 * Lists and binds the forgotten cards through the activity-scoped ForgetMemberCardViewModel. The
 * list comes from cardListState, which verifyCodeSubmit fills. Bind results come from
 * _bindResultEvent and go to BindCardResultHandler.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanelor.BindCardResultHandler
import app.quanelor.BindListUpdater
import app.quanelor.CardSpacingDecoration
import app.quanelor.ForgottenCardBindAdapter
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment

/** The member's forgotten cards found with the verify code, each chosen to be bound until tapped off; the button binds the chosen ones. */
class ForgottenMemberCardBindFragment : ActionBarFragment() {
    val viewModel: ForgetMemberCardViewModel by activityViewModels()
    /**
     * Created with the fragment, not the view, so it outlives view recreation.
     */
    val adapter = ForgottenCardBindAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.forgotten_member_card_bind_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<RecyclerView>(R.id.forgotten_card_list).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(CardSpacingDecoration(it.context))
        }
        view.requireViewById<View>(R.id.bind_forgotten_cards).setOnClickListener {
            // Reads cardListState at the time of the tap and takes the codes of items whose
            // isSelected flag is set. With no list or no selection, nothing is sent.
            val chosen = viewModel.cardListState.value?.cardList.orEmpty().filter { it.isSelected }.map { it.code }
            if (chosen.isNotEmpty()) viewModel.bindForgottenCards(chosen)
        }
        viewModel.cardListState.observe(viewLifecycleOwner, BindListUpdater(this)::invoke)
        viewModel._bindResultEvent.observe(viewLifecycleOwner, BindCardResultHandler(this)::invoke)
        // Bound: back to the card list, which loads the member's cards again.
        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {
            // A null name with the inclusive flag pops every entry of the parent's back stack.
            // This runs for any value, true or false.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
