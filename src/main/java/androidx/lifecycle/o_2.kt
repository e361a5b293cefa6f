// Maps androidx.lifecycle.o_2 = Lifecycle.State.
package androidx.lifecycle

typealias o_2 = Lifecycle.State
