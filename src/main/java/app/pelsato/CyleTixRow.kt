package app.pelsato

import android.content.Context

/** Where a store's tag texts are read from: the context the tags are made in. */
class CyleTixRow(val context: Context)
