// Maps composition.ComposableLambdaFactory.composableLambda(key, block, composer) (Compose ComposableLambdaKt.composableLambda(composer, key, tracked = true, block)): a tracked composable lambda around block, made anew at each call.
package composition

import androidx.compose.runtime.Composer

object ComposableLambdaFactory {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = ComposableLambda(key, block, true)
    /** create(key, block, composer): the same as composableLambda (ui2 TitleBarLambda). */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(key, block, composer)
}
