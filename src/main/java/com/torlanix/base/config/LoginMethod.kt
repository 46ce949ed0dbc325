package com.torlanix.base.config

/** The way a member signs in. */
enum class LoginMethod { Shop, Facebook, Line, ThirdParty }
