/*
 * Shows a pull-to-refresh list of a shop's store locations, either on its own screen or inside a
 * parent fragment. Loads go through LocationListViewModel, and each LocationListState it emits is
 * drawn into the adapter, the header title and the empty view. A LocationManager built in
 * onViewCreated supplies positions, so it must exist before onResume or onPause use it; the
 * fragment lifecycle guarantees that order. On resume the permission and GPS state are checked.
 * That either requests permission or shows an indefinite snackbar whose shown and dismissed events
 * go to a ReplaySubject the host provides.
 */
package com.torlanix.pelsato.newlocation

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.pelsato.dotNet.CustomMapFragment
import com.torlanix.utils.DialogUtils

import io.reactivex.subjects.ReplaySubject

import app.launch.DrawableIds
import resources.MenuIds
import app.launch.ResourceIds
import app.launch.StringIds

import location.LocationInfo
import location.LocationListener
import app.view.helper.LocationManager
import app.view.helper.PermissionHelper
import app.payment.pxpay.CheckoutClickListener

import app.binding.CoordinatorListBinding

import app.view.util.ElevationMode
import app.view.util.IconDrawableFactory
import app.view.util.StringChecks
import app.view.util.ThemeManager

import app.ui.common.EndlessScrollListener

import listeners.LocationSettingsListener

import app.util.ToastHelper

import na.AppStrings
import res.ColorRes

import analytics.AnalyticsTracker

import locationlist.GpsDialogCancelListener
import locationlist.LocationListState
import locationlist.LocationListViewModel
import locationlist.LocationType

import permission.LocationPermissionRequester

import retry.RetryClickListener

import app.cityarea.CityAreaCache

import snackbars.SnackbarEvent
import snackbars.SnackbarHelper
import snackbars.SnackbarSubjectHolder

class O2OLocationListFragment : PullToRefreshFragmentV3(), EndlessScrollListener.LoadMoreListener, SnackbarSubjectHolder {

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding and the !! reads throw if used
     * outside that window.
     */
    var binding: CoordinatorListBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives view recreation and
     * configuration changes.
     */
    val viewModel: LocationListViewModel by viewModels()
    lateinit var adapter: LocationListAdapter
    lateinit var onScrollListener: EndlessScrollListener
    var snackbar: Snackbar? = null
    /**
     * The setter is renamed on the JVM because the generated setSnackbarSubject would clash with
     * the interface override below.
     */
    @set:JvmName("putSnackbarSubject") var snackbarSubject: ReplaySubject<SnackbarEvent>? = null
    lateinit var locationManagerV2: LocationManager

    override fun setSnackbarSubject(observable: ReplaySubject<SnackbarEvent>) {
        snackbarSubject = observable
    }

    /**
     * The count already held by the adapter is passed as the offset, e.g. 20 rows shown asks from
     * 20; any mode other than 1 or 2, such as 0, loads nothing more.
     */
    override fun onLoadMore() {
        viewModel.apply {
            when (mode) {
                2 -> loadMoreLocations(adapter.locations.size, true)
                1 -> loadNewLocations(adapter.locations.size, true)
            }
        }
    }

    /**
     * Standalone the header sits at level zero; when embedded the parent's elevation is left as it
     * is.
     */
    override fun getElevationLevel(): ElevationMode {
        val fragment = parentFragment
        return if (fragment == null) {
            ElevationMode.LevelZero
        } else ElevationMode.DontChange
    }

    /**
     * Anchors snackbars to the parent's view when embedded so they appear over the host; null
     * before any view exists.
     */
    val anchorView: View?
        get() {
            val view: View? = parentFragment?.view
            return view ?: getView()
        }

    /**
     * Forwards each show and dismiss to snackbarSubject, and events are dropped while it is null;
     * onDismissed is final, so subclasses can only change onShown.
     */
    open inner class SnackbarCallback : Snackbar.Callback() {
        final override fun onDismissed(snackbar: Snackbar, event: Int) {
            snackbarSubject?.onNext(SnackbarEvent(snackbar, false))
        }

        override fun onShown(snackbar: Snackbar) {
            snackbarSubject?.onNext(SnackbarEvent(snackbar, true))
        }
    }

    lateinit var permissionHelper: PermissionHelper
    /**
     * Re-read on every access, so it follows permission changes; requireContext throws once
     * detached.
     */
    val isLocationPermissionGranted: Boolean get() = ToastHelper.hasLocationPermission(requireContext())

    /**
     * 定位可用時開始更新位置，並在GPS服務未開啟且此頁尚未提示過時顯示提示 Snackbar；
     * 否則向使用者要求定位權限。
     */
    fun checkLocationSettings() {
        if (isLocationPermissionGranted) {
            // Updates are started even when GPS is off, so a fix arrives as soon as the service is
            // turned on.
            locationManagerV2.startUpdates()
            if (!locationManagerV2.isLocationEnabled) {
                // `!= true` treats a null answer like false, so the alert shows unless the
                // recorder, keyed by this class's simple name, returns true.
                if (GpsAlertRecorder.getInstance().hasShownAlert(O2OLocationListFragment::class.java.simpleName) != true) {
                    // With no anchor no new snackbar is built, and the lines below then show any
                    // earlier one still held in the field.
                    anchorView?.let {
                        snackbar = Snackbar
                            .make(it, resources.getString(StringIds.gps_service_alert_message2), Snackbar.LENGTH_INDEFINITE)
                            .setAction(
                                getString(StringIds.ok),
                                CheckoutClickListener(this, 1),
                            )
                            .addCallback(GpsSnackbarCallback(this))
                    }
                    // Attached to the helper before show so the helper sees it from its first
                    // appearance.
                    snackbar?.let(SnackbarHelper::attach)
                    snackbar?.show()
                }
            }
        } else {
            // Without the location permission, it is requested instead of starting updates.
            permissionHelper.requestPermissions(
                activity,
                LocationPermissionCallback(this),
                *PermissionHelper.permissions
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        viewModel.apply {
            // requireArguments throws if the fragment was created without arguments; a missing
            // shop id falls back to the app's default shop.
            val arguments = requireArguments()
            shopId = arguments.getInt(
                "com.torlanix.pelsato.shoplist.ShopId",
                AppConfig2.getDefaultShopId()
            )
        }
    }

    /**
     * 顯示GPS服務未開啟的Dialog
     *
     * @param negativeListener : 取消按鈕的監聽器
     */
    fun showGpsDialog(negativeListener: GpsDialogCancelListener) {
        // Not cancelable, so the dialog closes only through one of its two buttons; the positive
        // button passes request code 1 to LocationSettingsListener.
        AlertDialog.Builder(requireContext())
            .setTitle(StringIds.gps_service_alert_title)
            .setMessage(
                requireContext().getString(
                    StringIds.gps_service_alert_message,
                    getString(AppStrings.app_name)
                )
            )
            .setPositiveButton(
                requireContext().getString(StringIds.enable_rightnow),
                LocationSettingsListener(this, 1)
            )
            .setNegativeButton(requireContext().getString(StringIds.cancel), negativeListener)
            .setCancelable(false)
            .show()
    }

    /**
     * 沒有 parent fragment 時載入 toolbar menu，並設定定位 Icon 的顏色。
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only a standalone screen adds its own menu; when embedded the item is absent, and
        // onOptionsItemSelected falls through to super.
        if (parentFragment == null) {
            inflater.inflate(MenuIds.new_o2o_map_menu, menu)
            // The icon is tinted with the current theme colour, falling back to
            // default_sub_theme_color.
            val drawable = IconDrawableFactory.createStateDrawable(
                requireContext(),
                AppStrings.icon_location,
                themeColorKey = ThemeManager.instance().getThemeColor(
                    StringChecks.currentThemeKey(),
                    ColorRes.default_sub_theme_color
                )
            )
            menu.findItem(ResourceIds.new_o2o_menu_item).icon = drawable
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = CoordinatorListBinding.inflate(inflater, group, false)

        getBinding().headerLayout.viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself on the first pre-draw and returns true, so that one frame is
                    // still drawn and the listener never runs again.
                    getBinding().headerLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        getBinding().recyclerView.layoutManager =
            LinearLayoutManager(activity)

        // This fragment is the LoadMoreListener, so scrolling near the end calls onLoadMore.
        onScrollListener = EndlessScrollListener(
            this,
            null
        )
        getBinding().recyclerView.addOnScrollListener(onScrollListener)
        // The refresh layout is handed to the base class before its setup runs.
        this.swipeRefreshLayout = getBinding().refreshLayout
        setupSwipeRefreshLayout()
        if (parentFragment == null) {
            ElevationMode.elevate(getBinding().headerLayout, ElevationMode.LevelOne)
        }
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the shared city-area cache and hides the GPS snackbar along with the view.
        CityAreaCache.getInstance().destroy()
        snackbar?.dismiss()
    }

    /**
     * 定位icon點選後的動作
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The location item is always consumed, even when the list is empty and nothing happens.
        return if (item.itemId == ResourceIds.new_o2o_menu_item) {
            if (adapter.locations.size != 0) {
                // Play Services must report SUCCESS for the map to be shown.
                val isEnableToShowMap = GoogleApiAvailability
                    .getInstance()
                    .isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
                // With the GPS service off the GPS dialog is shown first; the cancel listener
                // gets the Play Services result so it can decide whether to open the map.
                if (!locationManagerV2.isLocationEnabled) {
                    // With GPS off the map decision moves to the dialog's cancel listener; with
                    // GPS on but no Play Services nothing opens.
                    showGpsDialog(
                        GpsDialogCancelListener(isEnableToShowMap, this)
                    )
                } else if (isEnableToShowMap) {
                    DialogUtils.showShopList(
                        activity,
                        adapter.locations,
                        CustomMapFragment.MapType.SHOP_TYPE_LIST.description
                    )
                }
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while hidden; the dismiss fires SnackbarCallback.onDismissed, and onResume
        // shows the same snackbar again.
        locationManagerV2.stopUpdates()
        snackbar?.dismiss()
    }

    override fun onRefresh() {
        viewModel.fetchLocationFilter(true)

        // Uses the last fix, or the shop's default location when none has arrived yet.
        viewModel.loadLocations(
            shouldShowLoading = true,
            currentLocation = locationManagerV2.lastLocation
                ?: locationManagerV2.defaultLocation.value.getDefaultLocation()
        )
    }

    /**
     * Makes the first onResume run the settings check once only.
     */
    var hasRequestedLocation = false
    /**
     * When true, the next onResume runs the check again and clears the flag; on the very first
     * resume both checks can run.
     */
    var needsLocationRecheck = false

    override fun onResume() {
        super.onResume()
        if (parentFragment == null) {
            // Analytics and screen tracking happen only on the standalone screen, so an embedded
            // list does not report it twice.
            AnalyticsTracker.getInstance().trackEvent(
                getString(AppStrings.fa_store_list),
                null,
                null
            )
        }
        if (!hasRequestedLocation) {
            hasRequestedLocation = true
            checkLocationSettings()
        }
        if (needsLocationRecheck) {
            needsLocationRecheck = false
            checkLocationSettings()
        }
        snackbar?.show()
    }

    override fun onStart() {
        super.onStart()

        if (parentFragment == null) {
            trackScreenName(getString(AppStrings.ga_screen_name_o2o_location_list))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The permission helper must exist first because the LocationManager is built with it.
        val permissionRequester = LocationPermissionRequester(this)
        permissionHelper = PermissionHelper(permissionRequester)
        val locationListener = object : LocationListener {
            override fun onLocationChanged(location: LocationInfo) {
                // A fix reloads only while still on page 0 in mode 0, replacing the
                // default-location list; updates stop after any fix, even an ignored one.
                if (viewModel.currentPage == 0 && viewModel.mode == 0) {
                    viewModel.loadLocations(false, location)
                }
                locationManagerV2.stopUpdates()
            }
        }
        locationManagerV2 = LocationManager(permissionHelper, locationListener)

        adapter = LocationListAdapter(
            requireContext(), androidx.media3.common.k0_2(this)
        )

        binding!!.recyclerView.adapter = adapter
        viewModel.locationListState.observe(
            viewLifecycleOwner,
            Observer { locationListState: LocationListState ->
                if (locationListState.isRefreshing) {
                    // Ends the pull-to-refresh spinner whenever the state says a refresh is
                    // running.
                    finishRefresh()
                }

                val locations: List<LocationListDataList>? = locationListState.locations
                // Title by type: fixed strings for all or overseas locations, the first row's city
                // for City, and a combination of city and area for Area. Any other type gives
                // null, which leaves the current title as it is.
                val title: String? = when (locationListState.locationType) {
                    LocationType.AllLocation -> context?.getString(StringIds.o2o_newlocation_header_left)
                    LocationType.OverSea -> context?.getString(StringIds.o2o_newlocation_footer_oversea)
                    LocationType.City -> locations?.firstOrNull()
                        ?.cityName
                    LocationType.Area -> {
                        val (cityName, areaName) = locations?.firstOrNull()?.cityName to
                            locations?.firstOrNull()?.areaName
                        // takeUnless turns the result into null when either name is null or empty,
                        // e.g. city set but no area keeps the old title.
                        androidx.camera.core.impl.b_2.a(cityName, areaName).takeUnless {
                            cityName.isNullOrEmpty() || areaName.isNullOrEmpty()
                        }
                    }
                    else -> null
                }
                val isFirstPage = locationListState.isFirstPage
                // A non-empty list replaces the adapter contents outright and resets the scroll
                // listener, so each state carries every row to show.
                if (locations.isNullOrEmpty().not()) {
                    viewModel.apply {
                        adapter.locations.clear()
                        onScrollListener.reset()
                        binding!!.emptyView.hide()
                        // Distances show only on the first page with GPS on and permission
                        // granted; GPS off gives false.
                        adapter.showDistance =
                            isFirstPage && (
                                locationManagerV2.isLocationEnabled && isLocationPermissionGranted
                            )
                        adapter.locations.addAll(locations!!)
                        adapter.notifyDataSetChanged()
                    }
                } else if (isFirstPage && locationListState.hasError.not()) {
                    if (parentFragment == null)
                        binding!!.emptyView.showDefault()
                    else
                        binding!!.emptyView.setMarginTopWithGravityTop(100)
                    binding!!.emptyView.setEmptyImage(DrawableIds.no_location)
                    binding!!.emptyView.visibility = View.VISIBLE
                }
                if (title != null) {
                    binding!!.titleText.text = title
                }
            }
        )
        // Keeps the adapter's reference point in step with the position the view model last used.
        viewModel.location.observe(
            viewLifecycleOwner,
            Observer { location ->
                adapter.currentLocation = location
            }
        )

        val currentLocation: LocationInfo = locationManagerV2.lastLocation
            ?: locationManagerV2.defaultLocation.value.getDefaultLocation()
        // The list is empty here because the adapter was just built, so the filter is fetched and
        // an initial list is loaded without a spinner.
        if (adapter.locations.size == 0) {
            viewModel.fetchLocationFilter(true)
            viewModel.loadLocations(
                shouldShowLoading = false,
                currentLocation = currentLocation
            )
            // Tapping the header retries with request code 1 and the location captured at this
            // point, not a later fix.
            getBinding().headerLayout.setOnClickListener(
                RetryClickListener(
                    1,
                    this,
                    currentLocation
                )
            )
        }

        // The action bar title is set only when standalone and arguments are present.
        if (parentFragment == null && arguments != null)
            setActionBarTitle(StringIds.actionbar_title_physicalstore_info)
    }

    /** The position the stores were last listed from; null once a fresh one is to be found. */
    var lastLocation: LocationInfo? = null

    fun isLocationEnabled() = locationManagerV2.isLocationEnabled

    /** Lists the stores from [location], or from the shop's default place without one. */
    fun showLocationList(location: LocationInfo?) {
        // Stores the argument as given, so null is kept even though the list loads from the
        // default location.
        lastLocation = location
        viewModel.loadLocations(shouldShowLoading = true, currentLocation = location ?: locationManagerV2.defaultLocation.value.getDefaultLocation())
    }

    /** Looks for the member's position; the list follows once it is found. */
    fun requestCurrentLocation() = locationManagerV2.startUpdates()

    /**
     * Renamed on the JVM because the `binding` property already generates getBinding(); throws
     * when the binding is null.
     */
    @JvmName("requireBinding") private fun getBinding(): CoordinatorListBinding {
        return binding!!
    }
}
