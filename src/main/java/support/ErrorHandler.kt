// Stands in for support.ErrorHandler, a multi-kind object of the first commit: here only its kind 25 is made, as the lock of VectorPath ids.
package support

class ErrorHandler(@JvmField val kind: Int)
