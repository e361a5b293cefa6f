/*
 * Hands out a kotlinx.serialization descriptor chosen by an integer kind. The descriptor is looked
 * up again on each call to the function, not when the object is built.
 */
package lambdas

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The element descriptors of the JsonElement descriptor (annotation.JsonConfigLambda kind 8), by kind 1–5. */
class DescriptorLambda(private val kind: Int) : () -> SerialDescriptor {
    /**
     * Kinds 1 to 4 pick a fixed descriptor. Every other value (5, 0 or a negative) falls through
     * to the JsonArray descriptor.
     */
    override fun invoke(): SerialDescriptor = when (kind) {
        1 -> JsonPrimitive.serializer().descriptor
        2 -> JsonNull.serializer().descriptor
        // Built anew on every invoke with a string primitive kind, rather than read from a
        // serializer.
        3 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        4 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
