/*
 * Puts the subclass-resolved title on the toolbar and pushes the item's color into the verify
 * model's screenState, which drives the Compose colors.
 */
package com.garravio.sdk.wallet

import com.garravio.sdk.wallet.view.SimpleToolBar

class TitleUpdater(private val toolbar: SimpleToolBar, private val fragment: BaseVerifyFragment<*,*>)
  : (InstalmentStatus) -> Unit {

  override fun invoke(item: InstalmentStatus) {
    toolbar.title = fragment.resolveTitle(item.title)
    fragment.getVerifyViewModel().screenState.value = item.color
  }
}
