package salepageinfo

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

/** The ad templates of a sale page; [templates] are their texts, in order. */
class LayoutTemplateData(layoutTemplates: List<Android_salePage_extraQuery.LayoutTemplate>) {
    val templates: List<String> = layoutTemplates.mapNotNull { it.data?.takeIf(String::isNotBlank) }
}
