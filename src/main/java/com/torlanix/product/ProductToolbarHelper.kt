package com.torlanix.product

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.util.ImageLoader

/**
 * The product page's action bar: the product picture it shows ([imageView]) and, when the page has
 * one of its own, its [toolbar].
 */
class ProductToolbarHelper(val activity: AppCompatActivity) {
    val imageView = ImageView(activity)
    var toolbar: Toolbar? = null

    /** Shows the action bar with nothing but the picture. */
    fun refreshToolbar() {
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.supportActionBar?.setDisplayShowCustomEnabled(true)
        activity.supportActionBar?.customView = imageView
    }

    fun loadImage(imageLoader: ImageLoader, url: String) = imageLoader.load(imageView, url)
}
