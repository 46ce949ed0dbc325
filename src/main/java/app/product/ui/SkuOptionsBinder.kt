/*
 * Builds one ProductSkuOptionView per option group the first time options arrive for an enabled
 * product. Each view forwards clicks to the view model's selectOption and gets a MediatorLiveData
 * that maps its own slice of the shared chipItems into SkuOptionChipItem values. The caller owns
 * optionLiveDataList, which records these mediators; once it is non-empty, later emissions do not
 * add the views again.
 */
package app.product.ui

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.torlanix.product.sku.productskuoption.ProductSkuOptionView
import app.product.chip.SkuOptionChipItem
import app.product.option.ProductSkuOptionGroup

/**
 * SKU 規格選項動態建構 Binder
 *
 * 這個 Binder 負責在選項列表變化時，動態建構 SKU 規格選項 UI
 */
class SkuOptionsBinder(
    private val host: SkuViewModelHolder,
    private val optionLiveDataList: MutableList<LiveData<List<SkuOptionChipItem>>>,
    private val optionContainer: LinearLayout
) : (List<ProductSkuOptionGroup>) -> Unit {

    override fun invoke(options: List<ProductSkuOptionGroup>) {
        val vm = host.viewModel
        val productState = vm.productState.data
        val isProductEnabled = productState.enabled

        // If the product is disabled on the first emission, nothing is added, so a later emission
        // while it is enabled still builds the views.
        if (isProductEnabled && optionLiveDataList.isEmpty()) {
            options.forEachIndexed { index, productSkuOption ->
                val productSkuOptionView = ProductSkuOptionView(host.context)
                optionContainer.addView(productSkuOptionView)
                productSkuOptionView.setTitle(productSkuOption.title)
                productSkuOptionView.setOnOptionClick { item ->
                    host.viewModel.selectOption(item)
                }

                val liveDataChipItemList = MediatorLiveData<List<SkuOptionChipItem>>().apply {
                    // The index ties this mediator to one group. With groups color and size, the
                    // second mediator reads originList[1], so chipItems must list its groups in
                    // the same order as options. Each chip's isEnable picks ENABLED or DISABLED.
                    addSource(host.viewModel.chipItems) { originList ->
                        value = originList[index].map { productSkuOptionChip ->
                            SkuOptionChipItem(
                                if (productSkuOptionChip.isEnable) {
                                    SkuOptionChipItem.Status.ENABLED
                                } else {
                                    SkuOptionChipItem.Status.DISABLED
                                },
                                productSkuOptionChip
                            )
                        }
                    }
                }
                optionLiveDataList.add(liveDataChipItemList)
                productSkuOptionView.bindOptions(host.lifecycleOwner, liveDataChipItemList)
            }
        }
    }
}
