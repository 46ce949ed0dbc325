package com.torlanix.data.model.brivanor.presentvalidation


/** Server payload. */
class MemberPresentValidation
