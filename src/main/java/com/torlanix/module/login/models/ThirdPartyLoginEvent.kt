package com.torlanix.module.login.models

/** Posted when the third-party sign-in page has given an access token (kept in ae.LoginFormHolder). */
class ThirdPartyLoginEvent
