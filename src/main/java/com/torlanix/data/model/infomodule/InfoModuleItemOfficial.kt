package com.torlanix.data.model.infomodule


/** Server payload. */
class InfoModuleItemOfficial
