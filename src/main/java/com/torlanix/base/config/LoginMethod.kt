package com.torlanix.base.config

/** The way a member signs in; the social sign-in registration tells them by their place. */
enum class LoginMethod { Facebook, Shop, ThirdParty, Line }
