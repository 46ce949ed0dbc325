package cmsapi

/** What the app reaches of the CMS module: the style data it applies to its pages. */
interface CmsModuleApi {
    fun applyStyleData(data: Any?)
}
