package com.torlanix.module.shoppingcart.ui.daldenex.cyletix

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import og.CyleTixUiState

/** CyleTix cart page (shopping-cart area); only its UI state, which dialogs reset to [CyleTixUiState.Default]. */
class CyleTixFragment : Fragment() {
    val viewModel: CyleTixViewModel by lazy { ViewModelProvider(this)[CyleTixViewModel::class.java] }
}

class CyleTixViewModel : ViewModel() {
    val uiState = MutableLiveData<CyleTixUiState>(CyleTixUiState.Default)
}
