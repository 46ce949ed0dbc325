package com.torlanix.data.model.newo2o


/** Server payload. */
class CityAreaListDataList
