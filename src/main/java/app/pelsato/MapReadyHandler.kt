/*
 * Runs when the Google map is ready and wires the map into CustomMapFragment. It stores the map on
 * the fragment and rebuilds the overlay that holds the location and navigate buttons. It then asks
 * for location permissions. If the fragment has locations, it configures the map's controls and
 * listeners, adds a marker for each usable location and positions the camera. It reads and writes
 * fragment state (googleMap, overlayView, imgNavigateMap, markerMap, selectedMarkerInfo), and the
 * info-window handlers in this package depend on that state.
 */
package app.pelsato

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.exoplayer.analytics.k_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torlanix.MapViewTranslateYBehavior
import com.torlanix.pelsato.dotNet.CustomMapFragment
import app.brivanor.viewholder.MultiActionClickListener
import app.view.helper.PermissionHelper
import app.launch.DrawableIds
import app.util.ToastHelper

internal class MapReadyHandler(private val fragment: CustomMapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.googleMap = googleMap
        // The old overlay is taken off before a new one is built, so a second ready callback does
        // not stack overlays. When mapView is null, nothing is removed and no new overlay is
        // built.
        fragment.mapView?.removeView(fragment.overlayView)

        // setup google map view overlay
        fragment.mapView?.let { mapView ->

            // setup move location btn
            val lastLocationBtn = ImageView(fragment.context).apply {
                // Clicks on the location button go to MultiActionClickListener with the fragment
                // and this map.
                setOnClickListener(MultiActionClickListener(2, fragment, googleMap))
                setImageResource(DrawableIds.icon_location_position)
            }
            // setup move location navigate btn
            fragment.imgNavigateMap = ImageView(fragment.context).apply {
                setOnClickListener(fragment.navigateClickListener)
                setImageResource(DrawableIds.icon_location_navigate)
            }

            // The layout fills its parent, and bottom-right gravity packs both buttons into that
            // corner. The translate behaviour sits on CoordinatorLayout params, so it takes effect
            // only because this layout is added to the CoordinatorLayout built below.
            val overlayLayout = LinearLayout(fragment.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .also { it.behavior = MapViewTranslateYBehavior() }
                gravity = Gravity.BOTTOM or Gravity.RIGHT
            }

            // setMargins takes pixels: this gives 30 on the right and 25 below the location
            // button, and the navigate button gets 40 below it.
            val moveLocationBtnLayoutParams = (LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).also {
                it.setMargins(0, 0, 30, 25)
            }.also {
                lastLocationBtn.layoutParams = it
            }

            val moveLocationNavigateBtnLayoutParams = (LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).also {
                it.setMargins(0, 0, 30, 40)
            }.also {
                fragment.imgNavigateMap.layoutParams = it
            }

            // Add order sets the vertical stack, with the location button above the navigate
            // button.
            overlayLayout.addView(lastLocationBtn)
            overlayLayout.addView(fragment.imgNavigateMap)
            fragment.overlayView = CoordinatorLayout(fragment.requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            fragment.overlayView?.addView(overlayLayout)

            mapView.addView(fragment.overlayView)

            if (!ToastHelper.isOnline(fragment.requireContext())) {
                // When offline, the location button is hidden but keeps its space, so the navigate
                // button stays where it is.
                lastLocationBtn.visibility = View.INVISIBLE
            }
        }

        // setup permission request
        fragment.permissionHelper.requestPermissions(fragment.requireActivity(), PermissionCallback(fragment), *PermissionHelper.permissions)

        // With an empty location list, the map gets no listeners or markers, and showMarkers and
        // zoomToFit are not called.
        if (fragment.locationList.size > 0) {

            if (googleMap != null) {
                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isMapToolbarEnabled = false
                googleMap.setOnInfoWindowCloseListener(InfoWindowCloseHandler(fragment))
                googleMap.setOnMarkerClickListener(k_2(fragment))
                googleMap.setOnInfoWindowClickListener(InfoWindowClickHandler(fragment))

                var detailMarkerId: String? = null
                val markerMap = fragment.markerMap
                // Locations missing a latitude or a longitude are skipped. Each added marker is
                // stored in markerMap under its marker id. detailMarkerId ends up as the last
                // added marker's id, and selectedMarkerInfo takes the first one only if it was
                // null. Example: for three locations where the second has no longitude, two
                // markers are added, detailMarkerId is the third's id and selectedMarkerInfo is
                // the first's.
                for (location in fragment.locationList) {
                    if (location.latitude != null && location.longitude != null) {
                        val mapPoint = LatLng(location.latitude!!.toDouble(), location.longitude!!.toDouble())
                        val marker = googleMap.addMarker(MarkerOptions().position(mapPoint).title(location.name).snippet(location.address))

                        val markerInfo = MarkerInfo(marker, location)
                        markerMap[marker.id] = markerInfo
                        detailMarkerId = marker.id

                        if (fragment.selectedMarkerInfo == null) {
                            fragment.selectedMarkerInfo = markerInfo
                        }
                    }
                }

                // Only detail mode opens an info window and moves the camera, and it uses the last
                // added marker; other shop types leave the map as it is.
                when (fragment.shopTypeEnum) {
                    CustomMapFragment.ShopType.SHOP_TYPE_DETAIL -> {

                        detailMarkerId?.let { markerId ->
                            markerMap[markerId]?.let {
                                val marker = it.marker

                                marker.showInfoWindow()

                                CustomMapFragment.moveCamera(googleMap, marker.position.latitude, marker.position.longitude, false)
                            }
                        }
                    }
                    else -> {}
                }

            }

            // showMarkers draws the fragment's shopList on the same map, outside the marker loop.
            fragment.showMarkers(fragment.shopList, googleMap)

            // zoomToFit is skipped when isCameraMoved is already true, which keeps the existing
            // camera position.
            if (!fragment.isCameraMoved) {
                fragment.zoomToFit(googleMap)
            }
        }
    }
}
