// Own piece app.ui.theme.ButtonCornerRadius (SheetContentLambda's full-width button shape): a guess, the 14 dp the app's cards round with.
package app.ui.theme

import androidx.compose.ui.unit.dp

val ButtonCornerRadius = 14.dp
