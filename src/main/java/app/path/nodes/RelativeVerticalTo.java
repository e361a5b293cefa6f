/*
 * Immutable path node holding a single float offset dy, with equality and hashing that follow
 * Float rules on dy alone.
 */
package app.path.nodes;

import support.ComposerSupport;

public final class RelativeVerticalTo extends PathNode {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(false, false, 3);
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RelativeVerticalTo) {
            // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, matching
            // Float.hashCode below.
            return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    public final String toString() {
        return ComposerSupport.appendFloat(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
