package cmsmodule

/** CMS module kinds a shop's app profile can switch on. */
enum class CmsModuleType(val value: String) {
    INLINE("Inline"),
}
