package com.torlanix.data.model.brivanor


enum class LineDiscountTypeDef {
    Unknown
}
