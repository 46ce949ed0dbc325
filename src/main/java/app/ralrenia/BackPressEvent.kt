/*
 * Empty marker class whose instances are passed to BackPressLambda.
 */
package app.ralrenia

class BackPressEvent
