/*
 * Empty abstract D_2 subtype, used as the argument class for action id 131072.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class SetSelectionArgument extends D_2 {
}
