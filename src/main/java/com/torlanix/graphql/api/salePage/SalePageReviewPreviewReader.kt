/*
 * Reads a SalePageReviewPreview from the reader by delegating to SalePageReviewPreview.invoke.
 */
package com.torlanix.graphql.api.salePage

import response.BarcodeScannerViewModel

object SalePageReviewPreviewReader :
  Function1<BarcodeScannerViewModel, Android_salePage_extraQuery.SalePageReviewPreview?> {
  /**
   * The override narrows the nullable result to non-null, but callers typed through Function1
   * still see a nullable type.
   */
  override fun invoke(reader: BarcodeScannerViewModel): Android_salePage_extraQuery.SalePageReviewPreview {
    return Android_salePage_extraQuery.SalePageReviewPreview.invoke(reader)
  }
}
