// material3 Icon(ImageVector) with plain JVM parameter types, behind the renamed K.E0_2.a.
@file:JvmName("IconCompatKt")
package K

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Same parameters, order and defaults as material3 Icon(imageVector, contentDescription, modifier, tint), so the masks keep their meaning. */
@Composable
fun IconCompat(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
