package com.torlanix.utils

/** Home-screen widget entry; its simple name is the launch-intent extra key carrying the widget action. */
object LinePayTarget
