/*
 * Shows the details of one physical store: its name, phone numbers, picture, tags, address,
 * opening hours, gallery and HTML remark. onCreateView inflates the scroll binding and captures
 * the gallery binding when its stub inflates. onViewCreated then inflates that stub, sets the
 * section titles and hides the unused containers. On each resume the store comes from the
 * "o2oStore" parcelable argument, or is fetched through the web API by a positive shop id, and
 * both paths end in bindStoreDetail, which fills every section from the location field. A failed
 * fetch logs the error and shows a dialog built with retry and finish listeners that wrap this
 * fragment.
 */
package com.torlanix.pelsato.dotNet

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope

import app.api2.WebApiClient
import color.TintUtils
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.newo2o.LocationListDataList
import commonresources.CouponProductView
import na.AppStrings
import app.binding.LinearRootBinding
import app.binding.ScrollDetailBinding
import alert.AlertDialogHelper
import app.view.helper.AccessibilityConfig
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.launch.StringIds
import app.launch.WebViewSetup
import app.pelsato.LinkSpan
import app.pelsato.StoreDetailFinishListener
import app.pelsato.StoreDetailRetryListener
import app.pelsato.StoreTagViewFactory
import app.util.ImageLoader
import app.util.TextUtils2
import app.view.util.DensityUtils
import app.view.util.StringChecks
import widget.GalleryImageView

class O2OStoreDetailFragment : ActionBarFragment() {

    /**
     * Nullable so onDestroyView can drop the view hierarchy. Every access uses !!, so
     * bindStoreDetail and the click handlers may only run while the view exists.
     */
    var binding: ScrollDetailBinding? = null
    /**
     * The store being shown. It is set from the arguments or from the API response, and read by
     * bindStoreDetail and the address click handler.
     */
    var location: LocationListDataList? = null
    /**
     * Reads as -1 when the argument is missing, and only values above zero start a fetch.
     */
    var shopDetailId = 0
    /**
     * Assigned by the stub's inflate listener. bindStoreDetail touches it whenever galleryLists is
     * non-empty, so the stub must already be inflated, which onViewCreated does, or the lateinit
     * access throws.
     */
    lateinit var galleryBinding: LinearRootBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollDetailBinding.inflate(inflater, container, false)
        // Registered before onViewCreated inflates the stub, so galleryBinding is set by the time
        // any binding runs.
        binding!!.intro.galleryViewStub.setOnInflateListener { _, inflated ->
            galleryBinding = LinearRootBinding.bind(inflated)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The arguments are read again on every resume, so returning to the screen rebinds the
        // parcelable store or fetches it again. With no "o2oStore" and an id of 0 or -1, nothing
        // is bound and only the titles from onViewCreated show.
        shopDetailId = requireArguments().getInt("com.torlanix.pelsato.shopDetail", -1)
        location = requireArguments().getParcelable("o2oStore")
        setActionBarTitle(StringIds.actionbar_title_physicalstore_info)
        if (location != null) {
            bindStoreDetail()
        } else {
            if (shopDetailId > 0) {
                this.getDataFromRemote(shopDetailId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        this.trackScreenName(this.getString(AppStrings.ga_screen_name_o2o_location_detail))
    }

    fun getDataFromRemote(shopDetailId: Int) {
        // The block waits until the lifecycle is at least STARTED, and the inner launch runs as a
        // child of lifecycleScope, so it is cancelled with the fragment.
        lifecycleScope.launchWhenStarted {
            launch {
                try {
                    val response = WebApiClient.getWebApiService().getLocationDetail(shopDetailId)
                    // An unsuccessful HTTP response is neither bound nor reported. Only a
                    // successful response with a null datum throws, which sends it to the same
                    // catch as network failures.
                    if (response.isSuccessful) {
                        if (response.body()?.datum == null) {
                            throw RuntimeException("no data from /webapi/LocationV2/GetLocationDetail api")
                        }
                        location = response.body()?.datum
                        bindStoreDetail()
                    }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    // Every failure in the fetch or the binding ends here, so a rendering error
                    // also brings up the reload dialog.
                    showLoadErrorDialog()
                }
            }
        }
    }

    fun showLoadErrorDialog() {
        AlertDialogHelper.show(requireContext(), getString(StringIds.o2olocation_detail_api_error), false,
            getString(StringIds.o2olocation_detail_dialog_refresh),
            StoreDetailRetryListener(this),
            getString(StringIds.o2olocation_detail_dialog_back),
            StoreDetailFinishListener(this))
    }

    companion object {
        /**
         * Lets Java callers show the error dialog for a given fragment instance.
         */
        @JvmStatic fun showLoadErrorDialog(fragment: O2OStoreDetailFragment) = fragment.showLoadErrorDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflating here fires the listener set in onCreateView, which fills galleryBinding.
        binding!!.intro.galleryViewStub.inflate()
        val firstSection = binding!!.firstSection
        val title = resources.getString(StringIds.business_hours)
        firstSection.titleTextView.text = title
        // Each of the three section titles receives the theme colour the same way.
        TintUtils.tintTextView(StringChecks.themeColor(), firstSection.titleTextView, StringChecks.themeColor())
        val secondSection = binding!!.intro
        val secondTitle = resources.getString(StringIds.store_intro)
        secondSection.titleTextView.text = secondTitle
        TintUtils.tintTextView(StringChecks.themeColor(), secondSection.titleTextView, StringChecks.themeColor())
        val thirdSection = binding!!.note
        val thirdTitle = resources.getString(StringIds.note)
        thirdSection.titleTextView.text = thirdTitle
        TintUtils.tintTextView(StringChecks.themeColor(), thirdSection.titleTextView, StringChecks.themeColor())
        // Opens the map module with the store's mapping code and address. Both are null if the
        // store has not been loaded yet.
        binding!!.titleText.setOnClickListener {
            O2OMapModule.startO2OGoogleMapFragment(
                activity,
                location?.storeMappingCode,
                location?.address
            )
        }
        // 隱藏營業時間部分
        binding!!.intro.openTimeContainer.visibility = View.GONE
        binding!!.note.openTimeContainer.visibility = View.GONE
        // The business-hours section keeps its time rows but never shows its web view.
        binding!!.firstSection.webView.visibility = View.GONE
    }

    fun bindStoreDetail() {
        // mapSection
        binding!!.mapSection.run {
            title.text = location?.name
            // Example: telPrepend "02" and tel "1234" give "(02)1234". A tel with no prefix is
            // shown as is, and both empty hides the tel view.
            val phone = StringBuffer()
            location?.let {
                if (!TextUtils2.isEmpty(it.telPrepend)) {
                    phone.append("(${it.telPrepend})")
                }
                if (!TextUtils2.isEmpty(it.tel)) {
                    phone.append(it.tel)
                }
            }

            setClickablePhone(tel, phone.toString())
            setClickablePhone(mobile, location?.mobile)

            location?.imageUrl?.let {
                ImageLoader.with(requireContext()).load(pic, it)
            }
            // Cleared first because this method runs on every resume, and the tags would otherwise
            // pile up.
            tag.removeAllViews()
            for (view in StoreTagViewFactory(requireContext()).buildTags(location)) {
                binding!!.mapSection.tag.addView(view)
            }
        }

        // titleText
        val title = location?.address ?: ""
        val titleText = binding!!.titleText
        titleText.text = title
        // Tint the leading location icon with the link color
        val linkColor = Color.parseColor("#428bca")
        // The normal and pressed colours are equal, so pressing does not change the icon's tint.
        val pressedLinkColor = Color.parseColor("#428bca")
        val drawables = titleText.compoundDrawables
        // wrap plus mutate gives this view its own drawable state, so the tint does not reach
        // other users of the same drawable. Index 0 is the left drawable and index 2 the right
        // one, and the top and bottom drawables are cleared to null.
        val locationDrawable = DrawableCompat.wrap(drawables[0])
        locationDrawable.mutate()
        DrawableCompat.setTintList(locationDrawable, TintUtils.createTintList(linkColor, pressedLinkColor))
        titleText.setCompoundDrawablesWithIntrinsicBounds(
            locationDrawable,
            null,
            DrawableCompat.wrap(drawables[2]),
            null
        )

        // firstSection
        val normalTime = location?.normalTime
        val holidayTime = location?.weekendTime
        val otherTime = location?.operationTime
        val state = binding!!.firstSection
        // Each hours row is hidden when its text is blank. Otherwise its label string is placed
        // before the time.
        setOptionalText(state.openTimeTextView, normalTime, StringIds.o2o_shop_normal_time)
        setOptionalText(state.weekendOpenTimeTextView, holidayTime, StringIds.o2o_shop_weekend_time)
        setOptionalText(state.operationTimeTextView, otherTime, StringIds.o2o_shop_others_time)

        // secondSection
        val secondSectionImage = binding!!.intro.blurView
        val secondSectionWebView = binding!!.intro.webView
        if (location?.galleryLists != null && location?.galleryLists!!.isNotEmpty()) {
            // Cleared so that repeated binds do not add the images twice.
            galleryBinding.rootView.removeAllViews()
            location?.galleryLists?.forEach { it ->
                val secondSectionScrollImage = GalleryImageView(requireContext())
                secondSectionScrollImage.apply {
                    background = ResourcesCompat.getDrawable(
                        this@O2OStoreDetailFragment.resources,
                        CouponProductView.bg_default,
                        requireActivity().theme
                    )
                    // The first image keeps its default layout. Each later one gets full-width
                    // params with an 8dp top margin, which spaces the list.
                    if (galleryBinding.rootView.childCount != 0) {
                        val lp = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val px = DensityUtils.dpToPx(8f, this@O2OStoreDetailFragment.resources.displayMetrics)
                        lp.topMargin = px
                        layoutParams = lp
                    }
                }
                ImageLoader.with(requireContext()).load(secondSectionScrollImage, it)
                galleryBinding.rootView.addView(secondSectionScrollImage)
            }
        } else {
            // With no gallery images the stub's view is hidden.
            binding!!.intro.galleryViewStub.visibility = View.GONE
        }

        // When accessibility is enabled, the blur view is shown in place of the remark web view.
        if (AccessibilityConfig.isEnabled()) {
            secondSectionImage.visibility = View.VISIBLE
            secondSectionWebView.visibility = View.GONE
        } else {
            secondSectionImage.visibility = View.GONE
            lifecycleScope.launchWhenStarted {
                launch {
                    try {
                        val remark = location?.remark
                        // The prepended style keeps inline images within the WebView width. A null
                        // remark appends nothing.
                        val html = """<style>img{display: inline;height: auto;max-width: 100%;}</style>""".trimMargin() + (remark ?: "")
                        // A null base URL and the UTF-8 text/html type render the remark as inline
                        // HTML.
                        secondSectionWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    } catch (t: Throwable) {
                        ErrorLogger.log(t)
                    }
                }
            }
        }

        // thirdSection
        val remark = location?.remark
        // The note section shows only when the remark is non-empty; otherwise its whole root is
        // hidden.
        if (!TextUtils2.isEmpty(remark)) {
            val thirdSectionWebView = binding!!.note.webView
            val thirdSectionImage = binding!!.note.blurView
            if (AccessibilityConfig.isEnabled()) {
                thirdSectionImage.visibility = View.VISIBLE
                thirdSectionWebView.visibility = View.GONE
            } else {
                thirdSectionImage.visibility = View.GONE
                thirdSectionWebView.visibility = View.VISIBLE
            }
            // JavaScript is off and zooming is disabled, even though the built-in zoom controls
            // flag is set.
            thirdSectionWebView.settings.apply {
                builtInZoomControls = true
                setSupportZoom(false)
                javaScriptEnabled = false
            }
            thirdSectionWebView.loadDataWithBaseURL(
                null,
                location!!.remark,
                "text/html",
                "UTF-8", null
            )
            // The shared WebViewSetup is applied to this view after its content has been loaded.
            WebViewSetup.setup(thirdSectionWebView)
        } else {
            binding!!.note.rootView.visibility = View.GONE
        }
    }

    fun setOptionalText(textView: TextView, optionalText: String?, @StringRes stringId: Int) {
        if (optionalText.isNullOrBlank()) {
            textView.visibility = View.GONE
        } else {
            // The label and the value are joined with no separator, so any spacing must come from
            // the string resource.
            textView.text = resources.getString(stringId) + optionalText
            textView.visibility = View.VISIBLE
        }
    }

    fun setClickablePhone(textView: TextView?, phoneNumberText: String?) {
        // Both branches dereference textView with !!, so callers must pass an existing view even
        // when the number is empty.
        if (TextUtils2.isEmpty(phoneNumberText)) {
            textView!!.visibility = View.GONE
        } else {
            textView!!.visibility = View.VISIBLE
            val spannableString = SpannableString(phoneNumberText)
            spannableString.setSpan(
                UnderlineSpan(),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The underline and the LinkSpan both cover the whole number. LinkMovementMethod is
            // needed so that taps reach the span.
            spannableString.setSpan(LinkSpan(this), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
