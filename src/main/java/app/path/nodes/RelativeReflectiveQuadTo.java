/*
 * Immutable path node holding two float offsets, with value equality, a 31-based hash and a text
 * form built from dx and then dy.
 */
package app.path.nodes;

import support.ComposerSupport;

public final class RelativeReflectiveQuadTo extends PathNode {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(false, true, 1);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    public final int hashCode() {
        // This is the usual 31-multiplier combination: dx=1.0f, dy=0.0f gives
        // Float.hashCode(1.0f)*31 plus 0, so swapping dx and dy usually changes the hash.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy=");
        return ComposerSupport.appendFloat(builder, this.dy, ')');
    }
}
