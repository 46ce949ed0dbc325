package com.torlanix.graphql.api.type

/** A chosen board filter (its key and the values picked) is a work filter matching any of them. */
typealias KeyInput = WorkFilterInput
