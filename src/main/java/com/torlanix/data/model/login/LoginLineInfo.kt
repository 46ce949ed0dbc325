package com.torlanix.data.model.login


/** Server payload. */
class LoginLineInfo
