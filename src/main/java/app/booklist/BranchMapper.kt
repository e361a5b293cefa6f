/*
 * Packs many unrelated one-argument callbacks into one class, with kind choosing the body and
 * receiver and items cast to what that body needs. List kinds read the argument as an index into
 * items and pass that element to receiver. Placement kinds read the argument as the placement
 * scope and place receiver at the origin. Other kinds pick an animation spec from stored sizes,
 * pass a close cause on and drain a queue, or register an animation or child and return a V0 built
 * with a numeric tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booklist

import A.V0
import N.b1_2
import androidx.compose.ui.unit.IntOffset
import app.note.PlazaItemKeyMapper
import O2.d
import O2.j
import T0.a
import g0.d
import l.d
import l.e
import m.b
import m.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import l.P_2
import m.B_2
import m.G
import m.p0_2
import m.q0_2
import m.s0_2
import m.t0_2
import m.u0_2
import m.v0
import w0.T_2
import w0.U_2

// Several one-argument callbacks in one class; kind selects which one runs.
class BranchMapper(
    val receiver: Any?,
    val kind: Int,
    val items: Any?
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        return when (kind) {
            // The index is read through Number, so Int or Long both work, and an index past the
            // end throws. Example: index 2 with items [a, b, c] calls receiver(c).
            0,1,2,3,6,7,8,9,10,11,12,13,16,17 -> (receiver as Function1<Any?, Any?>).invoke((items as List<*>)[(index as Number).toInt()])
            // Same lookup, but the element goes to a PlazaItemKeyMapper receiver instead of a
            // plain function.
            14,15,21,22,23,24 -> (receiver as PlazaItemKeyMapper).invoke((items as List<*>)[(index as Number).toInt()])
            4 -> {
                val placementScope = index as T_2
                val layerBlock = (items as g0.n_2).d
                // Placement calls belong to the placement scope, so they need the with block to
                // run.
                with(placementScope) { (receiver as U_2).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            5 -> {
                val placementScope = index as T_2
                // Differs from kind 4 only in where the layer block is read from.
                val layerBlock = (items as g0.U_2).t
                with(placementScope) { (receiver as U_2).placeWithLayer(0, 0, layerBlock = layerBlock) }
                Unit
            }
            18 -> {
                val placementScope = index as T_2
                val zIndex = (items as l.w_2).targetContentZIndex
                val placeable = receiver as U_2
                // place at the origin with the given z-index
                val offset = IntOffset(0, 0)
                with(placementScope) { placeable.place(offset, zIndex) }
                Unit
            }
            19 -> {
                val segment = index as q0_2
                val scopeImpl = receiver as l.l_2
                val sizeMap = scopeImpl.d
                // A key with no entry in the map counts as size 0L instead of failing.
                val initialState = sizeMap.e(segment.b()) as b1_2?
                val initialSize = if (initialState != null) (initialState.value as T0.j_2).a else 0L
                val targetState = sizeMap.e(segment.c()) as b1_2?
                val targetSize = if (targetState != null) (targetState.value as T0.j_2).a else 0L
                val sizeTransform = (items as l.k_2).b.value as P_2?
                if (sizeTransform != null) {
                    // A spec from the transform wins, while a missing transform or a null spec
                    // falls through to the fallback.
                    val spec = sizeTransform.createAnimationSpec(T0.j_2(initialSize), T0.j_2(targetSize)) as B_2?
                    if (spec != null) {
                        return spec
                    }
                }
                // Fallback result when no spec was produced, and the value of this branch.
                m.d_2.q(0.0f, null, 7)
            }
            20 -> {
                val cause = index as Throwable?
                (receiver as A.b_2).invoke(cause)
                // The callback hears the cause before the queue is closed with it.
                val actor = items as d3.n_2
                (actor.f as O2.e_2).j(cause, false)
                // drain what is left in the queue and report each element as undelivered
                while (true) {
                    var element = (actor.f as O2.e_2).d()
                    // An element of this type ends the loop just like null.
                    if (element is O2.k_2) {
                        element = null
                    }
                    if (element == null) {
                        break
                    }
                    // Each remaining element gets the same cause, one at a time.
                    app.reading.store.J_2.d.invoke(element, cause)
                }
                Unit
            }
            25 -> {
                val transition = receiver as m.J_2
                val animation = items as G
                // addAnimation adds the animation, then asks the transition to refresh its children.
                transition.addAnimation(animation)
                V0(transition, 2, animation)
            }
            26 -> {
                (receiver as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = t0_2(items as v0, null) as suspend CoroutineScope.() -> Unit
                )
                // UNDISPATCHED starts the block inside this call and runs it up to its first
                // suspension. The value returned here does not wait for the job.
                u0_2(0)
            }
            27 -> {
                val transition = receiver as v0
                val child = items as v0
                transition.addTransition(child)
                // Kinds 25, 27, 28 and the else branch each build V0 with the receiver, a
                // different tag from 2 to 5, and the item.
                V0(transition, 3, child)
            }
            // Unlike kinds 25 and 27 and the else branch, this adds nothing to the transition
            // first.
            28 -> V0(receiver as v0, 4, items as p0_2)
            else -> {
                // Every kind not listed above ends up here, so an unknown kind fails only through
                // these casts.
                val transition = receiver as v0
                val animation = items as s0_2
                transition.addAnimation(animation)
                V0(transition, 5, animation)
            }
        }
    }
}
