/*
 * Empty abstract D_2 subtype, used as the argument class for action ids 256 and 512.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class TextMoveArgument extends D_2 {
}
