/*
 * Empty abstract D_2 subtype, used as the argument class for the scroll-to-position action.
 */
package app.accessibility;

import app.ui.helpers.D_2;

public abstract class ScrollToPositionArgument extends D_2 {
}
