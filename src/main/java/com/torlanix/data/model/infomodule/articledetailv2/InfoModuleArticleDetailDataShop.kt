package com.torlanix.data.model.infomodule.articledetailv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The "Shop" block of an info-module article detail; no field of it is read. */
@Parcelize
class InfoModuleArticleDetailDataShop : Parcelable
