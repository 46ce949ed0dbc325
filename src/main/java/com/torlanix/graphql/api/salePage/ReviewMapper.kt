/*
 * Implements LoginPresenter's map by building a Review from the given reader.
 */
package com.torlanix.graphql.api.salePage

import response.BarcodeScannerViewModel
import response.LoginPresenter

class ReviewMapper : LoginPresenter {
  /**
   * Delegates entirely to Review.invoke, so the reading rules live there.
   */
  override fun map(responseReader: BarcodeScannerViewModel): Android_salePage_extraQuery.Review {
    return Android_salePage_extraQuery.Review.invoke(responseReader)
  }
}
