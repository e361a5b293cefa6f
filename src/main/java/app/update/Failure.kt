/*
 * A reader state holding the message of a failed step.
 */
package app.update

data class Failure(val message: String) : ReaderState
