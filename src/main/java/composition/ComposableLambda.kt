// Maps composition.ComposableLambda(key, block, tracked) (renamed library name) to Compose's ComposableLambda, built by composableLambdaInstance.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class ComposableLambda(key: Int, block: Any, tracked: Boolean) :
    androidx.compose.runtime.internal.ComposableLambda by composableLambdaInstance(key, tracked, bridged(block))

private val erasedForm = arrayOf(Any::class.java, Any::class.java, Any::class.java)

/**
 * The block as Compose calls it. A Kotlin class with a composable invoke(scope) compiles without the erased
 * invoke(Object, Object, Object) the runtime calls: whether it implements a one-parameter @Composable function type
 * (ReadingPanelContent, which ui2 TitleBarLambda 2 hands in) or has no function type at all (the slot classes
 * ComposableSlotLambda, SheetContentLambda and ReaderScreenBlock that detail.PageListContent hands in, the button content
 * SaveButtonLabel). Such a block is called through its invoke(scope, Composer, int). Any other block is handed on as it is.
 */
fun bridged(block: Any): Any {
    val composerInvoke = composerInvokes.get(block.javaClass) ?: return block
    return { p1: Any?, composer: Composer, changed: Int -> composerInvoke.invoke(block, p1, composer, changed) }
}

/** Per class: its invoke(scope, Composer, int) where it lacks the erased invoke, else null (looked up once a class). */
private val composerInvokes = object : ClassValue<Method?>() {
    override fun computeValue(type: Class<*>): Method? {
        val methods = type.methods.filter { it.name == "invoke" && !Modifier.isAbstract(it.modifiers) }
        if (methods.any { it.parameterTypes.contentEquals(erasedForm) }) return null
        return methods.firstOrNull {
            it.parameterCount == 3 && it.parameterTypes[1] == Composer::class.java && it.parameterTypes[2] == Int::class.javaPrimitiveType
        }
    }
}
