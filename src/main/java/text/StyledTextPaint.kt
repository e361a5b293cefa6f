/*
 * A TextPaint that remembers the blend mode, brush, shader size, shadow, decoration and stroke it
 * last applied, so calls with equal values skip Android paint updates. Color brushes set the paint
 * color and clear shader state. Other shader brushes keep a per-size shader in shaderState and
 * hand it to a lazily created L_2 delegate wrapping this paint, which also receives blend and
 * stroke settings.
 */
package text

import N.G
import N.d_2
import P2.L_2
import S0.j_2
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import g0.K_2
import g0.N_2
import g0.Q_2
import g0.S_2
import g0.V_2
import g0.o_2
import i0.h_2
import i0.i_2
import P2.*
import g0.*
import S0.*
import i0.*

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    var blendMode = 0

    var brush: o_2? = null
    var shaderState: G<Shader>? = null
    var shaderSize: f0.f_2? = null
    var delegate: L_2?=null

    var shadow: S_2? = null

    var textDecoration: j_2? = null

    var stroke: i0.f_2? = null

    // The L_2 wrapper is built on first use and cached, so later calls return the same instance.
    fun delegate(): K_2 {
        delegate ?.let {
            return it
        }
        return L_2(this)
            .also {
               delegate=it
            }
    }

    fun applyBlendMode(blendMode: Int) {
        // The delegate is only called when N_2.p reports the requested mode differs from the
        // cached one.
        if (!N_2.p(blendMode, this.blendMode)) {
            (delegate() as L_2)
                .d(blendMode)
            this.blendMode = blendMode
        }
    }

    fun setBrush(
        brush: o_2?,
        size: Long,
        alpha: Float
    ) {
        // A null brush resets all cached shader state and removes the paint's shader.
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            setShader(null)
        } else if (brush is V_2) {
            setColorValue(q0.c_2.M(brush.a, alpha))
        } else if (brush is Q_2) {
            // Do not recompute the shader brush if nothing has changed.
            if ((this.brush != brush) || shaderSize == null ||
                !f0.f_2.a(
                    shaderSize!!.a, size)) {
                // Don't attempt to create shaders if we get an unspecified size (packed 0x7FC000007FC00000).
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    this.shaderSize = f0.f_2(
                        size
                    )
                    // shaderState only changes here, so with an unspecified size the earlier
                    // state, possibly null, is still passed to the delegate below.
                    this.shaderState =
                        d_2.G {
                        brush.b(size)
                        }

                }
            }
            (delegate() as L_2).h(shaderState?.value)
            applyAlpha(alpha)
        }
    }

    fun setColorValue(color: Long) {
        // 16 is the packed value of an unspecified color.
        if (color != 16L) {
            setColor(N_2.E(color))
            // Clearing brush and shaderSize makes setBrush rebuild a shader the next time a shader
            // brush arrives.
            this.shaderState = null
            this.brush = null
            this.shaderSize = null
            setShader(null)
        }
    }

    fun applyStroke(stroke: i0.f_2?) {
        // A null stroke leaves the current stroke settings untouched.
        if (stroke == null) {
            return
        }
        if (this.stroke != stroke) {
            this.stroke = stroke

            // Equality with h_2.a switches to fill style, while an i_2 stroke sets style 1 and
            // copies its a, b, d and c values into the paint, also removing any path effect.
            if (stroke == h_2.a) {
                style = Paint.Style.FILL
            } else if (stroke is i_2) {
                (delegate() as L_2).apply {
                    l(1)
                    k(stroke.a)
                    (b as Paint)
                        .strokeMiter = stroke.b
                    j(stroke.d)
                    i(stroke.c)
                    (b as Paint)
                        .setPathEffect(null)
                }

            }
        }
    }

    fun applyShadow(shadow: S_2?) {
        if (shadow == null) {
            return
        }
        if (this.shadow != shadow) {
            this.shadow = shadow
            // Equality with S_2.d removes the shadow layer; other shadows take their offset from
            // shadow.b and their color from shadow.a.
            if (shadow == S_2.d) {
                clearShadowLayer()
            } else {
                // A blur radius of zero is passed as the smallest positive float.
                val radius = shadow.c
                setShadowLayer(
                    if (radius == 0f) Float.MIN_VALUE else radius,
                    f0.c_2.d(shadow
                        .b),
                    f0.c_2.e(shadow
                        .b),
                    N_2.E(shadow.a)
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: j_2?) {
        if (textDecoration == null) {
            return
        }
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Flag 1 of the value turns on underline and flag 2 strike-through; for example 3 sets
            // both, while 2 sets only strike-through.
            val test =
                textDecoration.a
            this.isUnderlineText =
                (test or 1) == test
            this.isStrikeThruText =
                (test or 2) == test
        }
    }
}
