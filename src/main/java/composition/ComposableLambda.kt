// Maps composition.ComposableLambda(key, block, tracked) (renamed library name) to Compose's ComposableLambda, built by composableLambdaInstance.
package composition

import androidx.compose.runtime.internal.composableLambdaInstance

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, block)
