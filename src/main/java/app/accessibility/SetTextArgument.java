/*
 * Empty abstract D_2 subtype, used as the argument class for action id 2097152.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class SetTextArgument extends D_2 {
}
