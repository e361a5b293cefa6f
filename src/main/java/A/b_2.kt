// Maps A.b_2 (a renamed one-argument callback type; BranchMapper kind 20 hands it the completion cause) to Kotlin's Function1.
package A

typealias b_2 = Function1<Throwable?, Any?>
