package com.torlanix.product

/** The bundle info of a bundle sale page could not be had. */
class BundleApiErrorException : Exception()
