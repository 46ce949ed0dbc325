package com.torlanix.data.model.infomodule.videodetailv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The "Shop" block of an info-module video detail; no field of it is read. */
@Parcelize
class InfoModuleVideoDetailShop : Parcelable
