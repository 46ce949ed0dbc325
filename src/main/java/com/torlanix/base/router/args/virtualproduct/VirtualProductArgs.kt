package com.torlanix.base.router.args.virtualproduct

import android.os.Bundle
import virtualproduct.VirtualProductType

/** Arguments of the virtual product page: which list it shows. */
class VirtualProductArgs(val type: VirtualProductType) {
    fun build(): Bundle = Bundle().apply { putString("virtualProductType", type.name) }
}
