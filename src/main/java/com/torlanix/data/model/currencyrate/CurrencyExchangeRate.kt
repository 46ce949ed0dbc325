package com.torlanix.data.model.currencyrate


/** Server payload. */
class CurrencyExchangeRate
