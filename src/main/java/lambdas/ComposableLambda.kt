// Maps lambdas.ComposableLambda(key, block, tracked) (renamed library name) to Compose's ComposableLambda, as composition.ComposableLambda does.
package lambdas

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composition.ComposableLambda(key, block, tracked)
