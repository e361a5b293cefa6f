// Maps m.F0_2 (compose animation-core VectorizedDurationBasedAnimationSpec under shortened names): h = getVelocityFromNanos, i = getValueFromNanos, k = durationMillis, p = delayMillis; only the members DelayPolicy implements.
package m;

public interface F0_2 {
    r_2 h(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    r_2 i(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    int k();

    int p();
}
