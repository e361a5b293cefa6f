// Maps M0.k_2 (renamed library name: FontWeight.Companion's constants) for Kotlin and Java callers; i = Bold (a guess, title weight of the about block).
package M0

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val i: FontWeight = FontWeight.Bold
    /** g = FontWeight.Medium (guess: BookStatsCard's ad title). */
    @JvmField val g: FontWeight = FontWeight.Medium
}
