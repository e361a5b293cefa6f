// Own piece for the app/path/nodes vector copy (Compose PathNode, a sealed class): base of the path commands; the int is the defaults mask (1: isCurve, 2: isQuad take false).
package app.path.nodes;

public abstract class PathNode {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathNode(boolean isCurve, boolean isQuad, int defaults) {
        this.isCurve = (defaults & 1) == 0 && isCurve;
        this.isQuad = (defaults & 2) == 0 && isQuad;
    }
}
