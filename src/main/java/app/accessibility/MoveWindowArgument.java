/*
 * Empty abstract D_2 subtype, used as the argument class for the move-window action.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class MoveWindowArgument extends D_2 {
}
