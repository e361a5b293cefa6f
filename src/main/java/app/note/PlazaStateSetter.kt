package app.note

import N.e0_2
import Y1.ReaderSettings
import X1.PluginManifest
import app.update.ProgressState
import app.reader.fontSizes

import T0.a
/**
 * Writes the received value into [state], or derives updated `ReaderSettings`
 * from the value held in [state]. The variant is chosen by [kind].
 */
class PlazaStateSetter(@JvmField val kind: Int, @JvmField val state: e0_2) : D2.c_2 {

    /**
     * Kinds 12 to 14 return a new ReaderSettings and leave state unchanged. Every other kind
     * writes state and returns Unit.
     */
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> state.value = v as String
            1 -> state.value = v as String
            2 -> state.value = v as Boolean
            3 -> state.value = v as PluginManifest
            4 -> state.value = v as PluginManifest
            5 -> state.value = v as String
            6 -> state.value = v as String
            7 -> state.value = v as String
            // The upper 32 bits of the packed size.
            8 -> state.value = ((v as T0.j_2).a shr 32).toInt()
            9 -> state.value = v as String
            10 -> state.value = v as N0.A_2
            11 -> {
                val text = v as String
                val defaults = fontSizes
                state.value = text
            }
            12 -> return (v as ReaderSettings).copy(
                updateServerUrl = J2.l_2.y0(J2.l_2.x0(state.value as String).toString(), '/')
            )
            // state must hold a Number here, and toInt truncates, so 2.9 becomes 2.
            13 -> return (v as ReaderSettings).copy(prefetchNext = (state.value as Number).toInt())
            14 -> return (v as ReaderSettings).copy(prefetchPrev = (state.value as Number).toInt())
            // Any kind from 16 up wraps an Int in ProgressState. Any other type throws
            // ClassCastException.
            15 -> state.value = v as String
            else -> state.value = ProgressState(v as Int)
        }
        return Unit
    }
}
