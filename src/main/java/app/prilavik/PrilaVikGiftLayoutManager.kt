package app.prilavik

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Lays the cards of a [PrilaVikGiftView] out side by side. */
class PrilaVikGiftLayoutManager(val view: PrilaVikGiftView, context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
