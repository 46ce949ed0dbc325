/*
 * Lets code in this package call ServerType2 by the name ServerType.
 */
package qq

typealias ServerType = app.payments.model.ServerType2
