/*
 * Push request body; items has no default, so it is required.
 */
package annotation

import kotlinx.serialization.Serializable

@Serializable(with = AnnotationPushBodySerializer::class)
data class AnnotationPushBody(
    val items: List<AnnotationDto>,
)
