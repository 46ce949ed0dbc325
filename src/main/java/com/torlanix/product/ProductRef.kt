package com.torlanix.product

/** A reference to a product: by code, by name or by variant. */
interface ProductRef
