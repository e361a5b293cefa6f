// Maps ui.DrawTransform (Compose drawscope DrawTransform), plus `context`: the DrawContext a DrawContext.transform was made from.
package ui

import androidx.compose.ui.graphics.drawscope.DrawContext

typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform

/** The transform of a DrawContext keeps that context in a field of its own class. */
val DrawTransform.context: Any
    get() = javaClass.declaredFields.first { DrawContext::class.java.isAssignableFrom(it.type) }
        .also { it.isAccessible = true }.get(this)
