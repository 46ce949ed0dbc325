package com.torlanix.base.config

/** The setting a coupon list screen hands its module; the module takes it and reads none of it. */
interface ConfigOption
