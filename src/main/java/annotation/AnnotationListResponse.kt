/*
 * Annotation list from the server; items defaults to empty when absent.
 */
package annotation

import kotlinx.serialization.Serializable

@Serializable(with = AnnotationListResponseSerializer::class)
data class AnnotationListResponse(
    val items: List<AnnotationDto> = emptyList(),
)
