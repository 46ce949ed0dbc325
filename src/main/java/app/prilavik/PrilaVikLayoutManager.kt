package app.prilavik

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays the cards of a [PrilaVikView] out side by side. */
class PrilaVikLayoutManager(val view: PrilaVikView, context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
