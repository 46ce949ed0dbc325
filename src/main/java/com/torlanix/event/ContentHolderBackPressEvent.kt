package com.torlanix.event

/** Posted on the event bus when back is pressed in the content holder, before its fragment handles it. */
class ContentHolderBackPressEvent
