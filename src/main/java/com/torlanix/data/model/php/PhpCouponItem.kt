package com.torlanix.data.model.php


/** Server payload. */
class PhpCouponItem
