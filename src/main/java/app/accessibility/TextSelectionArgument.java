/*
 * Empty abstract D_2 subtype, used as the argument class for action ids 1024 and 2048.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class TextSelectionArgument extends D_2 {
}
