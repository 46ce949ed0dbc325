package com.torlanix.utils

import alert.AlertDialogHelper
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.ImageLoader

/** Screen-level helpers: opening links and settings, restarting the app, keyboard and dialogs. */
object DialogUtils {
    /**
     * Shows [imageUrls] full screen, one a page, from the one at [position]; the viewer hands back
     * no result ([requestCode] -1 asks for none).
     */
    fun showImages(activity: Activity, imageUrls: ArrayList<String>, position: Int, requestCode: Int) {
        val pager = ViewPager2(activity)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun getItemCount() = imageUrls.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) =
                ImageLoader.getInstance(activity).loadImage(holder.itemView as ImageView, imageUrls[index])
        }
        pager.setCurrentItem(position, false)
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(pager) }.show()
    }

    /** Shows a redeemed gift's barcode ([barCodeTypeDef] "QRCode" draws a QR code, anything else Code 128) under its name. */
    @JvmStatic
    fun showGiftBarcode(activity: Activity?, giftId: Int, name: String?, imageUrl: String?, barCode: String?, barCodeTypeDef: String?, activityId: Int) {
        if (activity == null || barCode.isNullOrEmpty()) return
        val qr = barCodeTypeDef.equals("QRCode", ignoreCase = true)
        val matrix = com.google.zxing.MultiFormatWriter().encode(
            barCode, if (qr) com.google.zxing.BarcodeFormat.QR_CODE else com.google.zxing.BarcodeFormat.CODE_128,
            if (qr) 400 else 600, if (qr) 400 else 200,
        )
        val bitmap = android.graphics.Bitmap.createBitmap(matrix.width, matrix.height, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        }
        val image = ImageView(activity).apply { setImageBitmap(bitmap) }
        android.app.AlertDialog.Builder(activity).setTitle(name).setMessage(barCode).setView(image)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    fun createLauncher(fragmentClass: Class<out androidx.fragment.app.Fragment>, arguments: android.os.Bundle) =
        FragmentLauncher(fragmentClass, arguments)

    fun createDialog(fragmentClass: Class<out androidx.fragment.app.Fragment>, arguments: android.os.Bundle) =
        createLauncher(fragmentClass, arguments)

    /** The detail page of staff board work [workId] (its card titled [title]); the page looks up the work's staff member. */
    fun createDialog(title: String, workId: String) = createLauncher(
        com.torlanix.staffboarddetail.IxroRixDetailFragment::class.java,
        androidx.core.os.bundleOf(IxroRixRoutes.ARG_WORK_ID to workId, IxroRixRoutes.ARG_PRIMARY_ID to ""),
    )

    /** The action that opens [fragmentClass] with [arguments] full screen. */
    @JvmStatic
    fun fragmentAction(fragmentClass: Class<out androidx.fragment.app.Fragment>, arguments: android.os.Bundle?): intents.FragmentIntentBuilder =
        intents.FragmentIntentBuilder.of(fragmentClass).apply { bundle = arguments }

    /** The action that opens the member's trace lists (favourites first). */
    @JvmStatic
    fun traceListAction() = fragmentAction(com.torlanix.trace.pager.TraceListTabFragment::class.java, null)

    /** The action that opens the member's notifications of [type]. */
    @JvmStatic
    fun notifyAction(type: notify.NotifyType) =
        fragmentAction(com.torlanix.notify.NotifyTabFragment::class.java, android.os.Bundle().apply { putString("notifyType", type.name) })

    fun browseHistory() = browsingHistoryAction()

    /** The action that opens the member's favourites. */
    fun favorite() = traceListAction()

    /** The action that opens the member's messages of [type]. */
    fun notifyMessage(type: message.MessageType) = notifyAction(type.notifyType)

    /** The action that opens the products the member viewed. */
    @JvmStatic
    fun browsingHistoryAction() = fragmentAction(com.torlanix.category.salepagelisthistory.TelreMexHistoryFragment::class.java, null)

    /** Shows order [orderId] on its detail web page (as the order's links do); [newTask] starts it in a new task. */
    @JvmStatic
    fun showOrder(context: Context, orderId: String, newTask: Boolean) {
        val url = app.api.WebUrlBuilder.getBaseUrl() + "V2/LoyaltyPoint/TelriNexDetailRedirect?orderId=" + orderId +
            "&shopId=" + app.api.WebUrlBuilder.environment.getShopId()
        com.torlanix.nineyirouter.Router.build(app.router.generated.MyTelriNexDetailV2FragmentRoute.key).withBundle(androidx.core.os.bundleOf("url" to url))
            .withInfo { info -> if (newTask) info.activityScope.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }.navigate(context)
    }

    /** Opens [url] in the app that handles it; [newTask] starts it in a new task. */
    @JvmStatic
    fun openUrl(context: Context?, url: String?, newTask: Boolean) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }

    /** Opens [url] on the app's own web page. */
    @JvmStatic
    fun openWebView(context: Context?, url: String?, newTask: Boolean) {
        if (context == null || url.isNullOrEmpty()) return
        val intent = Intent(context, com.torlanix.web.WebViewContentActivity::class.java).putExtra("url", url)
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic fun showLinkDialog(context: Context?, url: String?, newTask: Boolean) = openUrl(context, url, newTask)

    /** Plays the YouTube video [videoId]: in a video player that takes its page, else in the browser. */
    @JvmStatic
    fun playVideo(context: Context, videoId: String) {
        val url = "https://www.youtube.com/watch?v=$videoId"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            openUrl(context, url, false)
        }
    }

    /** Starts the app again from its launcher activity in a fresh task. */
    @JvmStatic
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Goes on past the dialog a screen showed: leaves that screen. */
    @JvmStatic
    fun proceed(activity: Activity) = activity.finish()

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Answers a dialog's dismissing button: the soft keyboard [activity] showed under it is closed. */
    @JvmStatic
    fun handleDialogClick(activity: Activity?) = hideKeyboard(activity)

    /** Tidies up after [activity] was finished: its soft keyboard is closed. */
    @JvmStatic
    fun onActivityFinish(activity: Activity?) = hideKeyboard(activity)

    /** Opens this app's system settings page; the result comes back under [requestCode]. */
    @JvmStatic
    fun openAppSettings(activity: Activity?, requestCode: Int) {
        activity ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }

    /** Asks whether to open the app settings to grant a permission that was denied for good. */
    @JvmStatic
    fun showPermissionSettingDialog(activity: Activity?, requestCode: Int) {
        activity ?: return
        AlertDialogHelper.show(
            activity, null, activity.getString(android.R.string.dialog_alert_title),
            activity.getString(android.R.string.ok), { _, _ -> openAppSettings(activity, requestCode) },
            "", null, true,
        )
    }

    @JvmStatic fun showPermissionRequest(activity: Activity?, requestCode: Int) = showPermissionSettingDialog(activity, requestCode)

    /** Dismisses every dialog fragment the activity shows. */
    @JvmStatic
    fun closeDialogs(activity: FragmentActivity?) {
        activity?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { it.dismissAllowingStateLoss() }
    }

    /** Arguments in the callers' order: listeners, then title and message, then button labels. */
    @JvmStatic
    fun showAlertDialog(
        context: Context?, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?,
        title: CharSequence?, message: CharSequence?, positive: CharSequence?, negative: CharSequence?,
    ) = AlertDialogHelper.show(context, title, message, positive, positiveListener, negative, negativeListener, true)

    @JvmStatic
    fun showDialog(
        context: Context?, positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?,
        title: CharSequence?, message: CharSequence?, positive: CharSequence?, negative: CharSequence?,
    ) = showAlertDialog(context, positiveListener, negativeListener, title, message, positive, negative)

    /**
     * Opens the search result page for [keyword], sorted by [orderBy] (an orderType; null for the
     * default), as a [searchType] search; [isSearchByPartNumber] matches part numbers instead of words.
     */
    @JvmStatic
    fun openSearch(context: Context?, keyword: String, orderBy: String?, searchType: String?, isSearchByPartNumber: Boolean) {
        if (context == null) return
        val arguments = android.os.Bundle().apply {
            putParcelable("com.torlanix.search.result.ARG", com.torlanix.search.result.SearchResultFragmentArgument(keyword, orderBy))
            putString("com.torlanix.extra.searchType", searchType)
            putBoolean("com.torlanix.extra.isSearchByPartNumber", isSearchByPartNumber)
        }
        createLauncher(com.torlanix.search.result.SearchResultFragment::class.java, arguments).launch(context)
    }

    /** Opens the map of [locations] ([mapType] a CustomMapFragment.MapType description). */
    @JvmStatic
    fun showShopList(activity: Activity?, locations: List<com.torlanix.data.model.newo2o.LocationListDataList>, mapType: String) {
        activity ?: return
        val arguments = androidx.core.os.bundleOf(
            com.torlanix.pelsato.dotNet.CustomMapFragment.ARG_LOCATIONS to ArrayList(locations),
            com.torlanix.pelsato.dotNet.CustomMapFragment.ARG_MAP_TYPE to mapType,
        )
        FragmentLauncher(com.torlanix.pelsato.dotNet.CustomMapFragment::class.java, arguments).launch(activity)
    }

    /** For Java-style callers that reach the helpers through an instance. */
    @JvmStatic
    fun getInstance() = this

    /** "Know more" of the cart's points info: opens the member's loyalty point page (login required). */
    fun launch(context: Context) = app.router.generated.memberLoyaltyPointRoute().start(context, null)
}
