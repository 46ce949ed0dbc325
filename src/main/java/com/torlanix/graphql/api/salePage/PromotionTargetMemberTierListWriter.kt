/*
 * Feeds the marshaller of each PromotionTargetMemberTierList entry to listItemWriter.c, one call
 * per element in order.
 */
package com.torlanix.graphql.api.salePage

import j0.ResponseWriter.ListItemWriter

object PromotionTargetMemberTierListWriter :
  Function2<List<Android_salePage_extraQuery.PromotionTargetMemberTierList?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Android_salePage_extraQuery.PromotionTargetMemberTierList?>?, listItemWriter: ListItemWriter) {
    // Nothing is written when the list itself is null, and null elements forward null.
    list?.forEach {
      listItemWriter.c(it?.marshaller())
    }
  }
}
