// Maps a3.o_2 (renamed library name): kotlinx-serialization-json's private defer {} descriptor, resolved on first use.
package a3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
class o_2(deferred: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * The lambda runs at most once, on the first member read, and its result serves every later
     * call; lazy's default mode synchronizes that first run across threads.
     */
    private val original by lazy(deferred)
    /**
     * Every member forwards to that resolved descriptor, so reading any of them, even serialName,
     * runs the deferred lambda.
     */
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
