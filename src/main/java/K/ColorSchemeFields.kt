// Maps the field K.Z_2.a (ColorScheme.primary, a value class Java can't read) to a packed Long for Java callers.
@file:JvmName("ColorSchemeFields")
package K

import androidx.compose.material3.ColorScheme

fun primaryOf(scheme: ColorScheme): Long = scheme.primary.value.toLong()
