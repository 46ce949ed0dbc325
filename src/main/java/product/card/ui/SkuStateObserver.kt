/*
 * Turns ProductCardEvent values from the view model into UI: toasts, alerts, a loading dialog, the
 * SKU dialog fragment, restriction checks and navigation. Each observer owns a single ProgressBar
 * dialog built at construction, so show and hide events toggle the same instance. Events not
 * matched in the when block are ignored.
 */
package product.card.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import dialog.AlertDialogHelper2
import app.launch.ResourceIds
import res.ColorRes
import app.router.generated.salePageBundleWebRoute
import app.salepage.load.ProductCardPairer
import app.util.ToastHelper
import com.torlanix.base.router.args.SalePageBundleWebArgs
import com.torlanix.product.RestrictionChecker
import com.torlanix.product.sku.ProductSKUDialogFragment
import productcard.dialog.ProductProgressDialog
import cardmodel.ProductCardEvent

class SkuStateObserver(
    private val context: Context
) : Observer<ProductCardEvent> {
    private val dialog = ProductProgressDialog(context)

    /**
     * Puts a wrap-sized ProgressBar into the dialog and clears its window background and dimming
     * so only the spinner appears over the screen.
     */
    init {
        val view = ProgressBar(context)
        view.id = ResourceIds.product_progress_bar
        dialog.addContentView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.decorView?.setBackgroundResource(ColorRes.transparent)
        dialog.window?.setDimAmount(0f)
    }


    override fun onChanged(value: ProductCardEvent) {
        when (value) {
            is ProductCardEvent.ShowMessageEvent -> {
                ToastHelper.show(context, value.message)
            }
            is ProductCardEvent.ShowAlertEvent -> {
                AlertDialogHelper2.show(context, value.message, null)
            }
            is ProductCardEvent.ShowLoadingEvent -> {
                // The isShowing guards make repeated events harmless: a second ShowLoadingEvent
                // does not show again, and a HideLoadingEvent with nothing shown does nothing.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
            is ProductCardEvent.HideLoadingEvent -> {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            is ProductCardEvent.OpenSkuDialogEvent -> {
                (context as? AppCompatActivity)?.supportFragmentManager?.let {
                    // Shown only when the context is an AppCompatActivity; any other context drops
                    // the event. The fragment gets null as its fourth argument and the tag
                    // SkuFragment.
                    ProductSKUDialogFragment
                        .newInstance(
                            value.productId,
                            value.shopId,
                            value.salePageId,
                            null,
                            value.quantity,
                            value.isPreOrder
                        )
                        .show(it, "SkuFragment")
                }
            }
            is ProductCardEvent.ConfirmEvent -> {
                // The event's action is not run here; it runs only if RestrictionChecker.check
                // invokes SkuConfirmClickListener with a dialog click.
                RestrictionChecker.check(
                    context,
                    SkuConfirmClickListener(value)
                )
            }
            is ProductCardEvent.ShowBackInStockEvent -> {
                // The enum type here and kindDef below are passed by name as strings.
                ProductCardPairer.showBackInStock(
                    context,
                    value.productId,
                    value.text,
                    value.type.name
                )
            }
            is ProductCardEvent.ShowAttributesEvent -> {
                ProductCardPairer.showAttributes(
                    context,
                    value.attributes
                )
            }
            is ProductCardEvent.OpenSalePageEvent -> {
                ProductCardPairer.openSalePage(context, value.salePageId, value.hiddenKey, value.kindDef.name)
            }
            is ProductCardEvent.OpenSalePageBundleEvent -> {
                // Builds the bundle route from the sale page id, adds the bottom-entry activity
                // animation through WithInfoConfigurator, then navigates with a null second
                // argument.
                val meta =
                    salePageBundleWebRoute(
                        SalePageBundleWebArgs(
                            value.salePageId,
                            "",
                            ""
                        )
                    )
                meta.withInfo(WithInfoConfigurator)
                meta.navigate(context, null)
            }
            else -> Unit
        }
    }
}
