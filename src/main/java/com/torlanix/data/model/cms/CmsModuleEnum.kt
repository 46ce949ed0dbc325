/*
 * Lists the product module kinds a CMS module can be.
 */
package com.torlanix.data.model.cms


enum class CmsModuleEnum {
    ProductA, ProductB, ProductC
}
