package app.scan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.start.AppHost
import app.start.ComposeNodes
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.scan.BarcodeScannerActivity
import com.torlanix.scan.ScanResultActivity
import config.AppType
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The barcode the camera's analyser hands on for [raw], of [format] and value [type]. */
internal fun barcode(raw: String, format: Int, type: Int): Barcode = Barcode(
    Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getRawValue" -> raw
            "getFormat" -> format
            "getValueType" -> type
            else -> null
        }
    } as BarcodeSource
)

/**
 * The barcode scanner, opened by the app's scanner link through DeepLinkActivity. The camera and
 * ML Kit need a device, so each code comes in as the analyser's output: the barcode it hands on.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.scan.products["4710088412345"] = mapOf(
            "OnlineInfo" to mapOf("SalePage" to mapOf("Id" to 5, "Name" to "Green tea 500 ml", "Link" to "https://shop.example/SalePage/Index/5", "Content" to "Unsweetened")),
            "OfflineInfo" to mapOf("Name" to "Green tea in stores", "Price" to 25),
        )
    }

    @After
    fun tearDown() {
        AppConfig2.appType.value = AppType.Standard
        server.close()
    }

    /** The dialog showing before the scan: one the start left open is not the scan's. */
    private var before: android.app.Dialog? = null

    private fun scan(scanner: BarcodeScannerActivity, code: Barcode) {
        before = ShadowDialog.getLatestDialog()
        scanner.barcodeScannerExecutor.barcodeProcessor(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openScanner(): BarcodeScannerActivity {
        val screen = AppHost.launch("torlanix://BarcodeScanner")
        assertTrue(screen.javaClass.name, screen is BarcodeScannerActivity)
        return screen as BarcodeScannerActivity
    }

    /** The cannot-recognize dialog once it shows (lookups run off the main thread). */
    private fun cannotRecognizeDialog(): AlertDialog? = newDialog { it is AlertDialog } as AlertDialog?

    /** The dialog that [accept] takes, once it shows after [before] (lookups run off the main thread). */
    private fun newDialog(accept: (android.app.Dialog) -> Boolean = { true }): android.app.Dialog? {
        var dialog: android.app.Dialog? = null
        AppHost.waitUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !== before && accept(it) }
            dialog != null
        }
        return dialog
    }

    /** The product dialog once it shows over the scanner (the lookup runs off the main thread). */
    private fun productDialog(): android.app.Dialog? = newDialog()

    @Test
    fun scannedProductCodeShowsTheProduct() {
        val scanner = openScanner()
        scan(scanner, barcode("4710088412345", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT))
        val dialog = productDialog()!!
        assertTrue(dialog.javaClass.name, dialog !is AlertDialog)
        assertTrue(server.calls().toString(), "GetStandardScanResult" in server.calls())
        val root = dialog.window!!.decorView
        val texts = ComposeNodes.textsOnce(root) { "Green tea in stores" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Green tea 500 ml", "Unsweetened", "Green tea in stores")))
        // The online product leads to its sale page.
        ComposeNodes.click(root, "Green tea 500 ml")
        val opened = generateSequence { shadowOf(AppHost.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://shop.example/SalePage/Index/5", opened?.dataString)
    }

    @Test
    fun codeTheShopDoesNotHoldShowsCannotRecognizeAndOkClosesTheScanner() {
        val scanner = openScanner()
        scan(scanner, barcode("4710000000000", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT))
        val dialog = cannotRecognizeDialog()!!
        assertEquals("Barcode scanner cannot recognize", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun lookupThatCannotReachTheShopShowsCannotRecognizeAndEndsTheLoading() {
        val scanner = openScanner()
        server.close()
        scan(scanner, barcode("4710088412345", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT))
        assertTrue(cannotRecognizeDialog() != null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, scanner.binding.progressBar.visibility)
    }

    @Test
    fun linkIsNotRecognizedWhileTheWalletIsOff() {
        val scanner = openScanner()
        scan(scanner, barcode("https://shop.example/wallet/PayOffline", Barcode.FORMAT_QR_CODE, Barcode.TYPE_URL))
        assertTrue(cannotRecognizeDialog() != null)
        assertTrue("GetStandardScanResult" !in server.calls())
    }

    @Test
    fun upcACodeIsLookedUpWithALeadingZero() {
        // The shop holds the product only under the 13-digit code; without the zero it would answer cannot-recognize.
        server.state.scan.products["0012345678905"] = mapOf("OfflineInfo" to mapOf("Name" to "Rice cracker", "Price" to 40))
        val scanner = openScanner()
        scan(scanner, barcode("012345678905", Barcode.FORMAT_UPC_A, Barcode.TYPE_PRODUCT))
        val dialog = productDialog()!!
        assertTrue(dialog.javaClass.name, dialog !is AlertDialog)
    }

    @Test
    fun poyaAppOpensTheScanResultScreenForTheCode() {
        AppConfig2.appType.value = AppType.Poya
        val scanner = openScanner()
        scan(scanner, barcode("4710088412345", Barcode.FORMAT_EAN_13, Barcode.TYPE_PRODUCT))
        val next = shadowOf(AppHost.app).nextStartedActivity!!
        assertEquals(ScanResultActivity::class.java.name, next.component!!.className)
        assertEquals(next.extras.toString(), "4710088412345", next.getStringExtra("barcode"))
    }
}
