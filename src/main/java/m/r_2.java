// Stands in for m.r_2 (compose animation-core AnimationVector, a sealed class that no project class can extend): the value type of m.F0_2.
package m;

public abstract class r_2 {
}
