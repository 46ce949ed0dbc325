/* Stand-in for the Insider SDK's product (com.useinsider.insider), which no registry serves. */
package com.useinsider.insider

class InsiderProduct
