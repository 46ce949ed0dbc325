package com.torlanix.product.secondscreen.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The space over the second screen that the action bar covers; its height is set to the bar's. */
class ProductSecondScreenGapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
