/*
 * Empty abstract D_2 subtype, used as the argument class for the set-progress action.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class SetProgressArgument extends D_2 {
}
