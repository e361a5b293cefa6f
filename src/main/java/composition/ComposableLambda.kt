// Maps composition.ComposableLambda(key, block, tracked) (renamed library name) to Compose's ComposableLambda, built by composableLambdaInstance.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import java.lang.reflect.Modifier

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, bridged(block))

private val composerForm = arrayOf(Any::class.java, Composer::class.java, Int::class.javaPrimitiveType)
private val erasedForm = arrayOf(Any::class.java, Any::class.java, Any::class.java)

/**
 * A Kotlin class that implements a one-parameter @Composable function type (ReadingPanelContent, which ui2 TitleBarLambda 2
 * hands in) compiles without the erased invoke(Object, Object, Object) the runtime calls: such a block is called through its
 * invoke(Object, Composer, int). Any other block is handed on as it is.
 */
private fun bridged(block: Any): Any {
    if (block !is Function3<*, *, *, *>) return block
    val methods = block.javaClass.methods.filter { it.name == "invoke" && !Modifier.isAbstract(it.modifiers) }
    if (methods.any { it.parameterTypes.contentEquals(erasedForm) }) return block
    val composerInvoke = methods.firstOrNull { it.parameterTypes.contentEquals(composerForm) && it.returnType == Any::class.java } ?: return block
    return { p1: Any?, composer: Composer, changed: Int -> composerInvoke.invoke(block, p1, composer, changed) }
}
