package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** 分类。 */
@Serializable
data class CategoryDto(
    val name: String? = null,
)

/** The serializer BookDtoSerializer uses for [CategoryDto]. */
object CategoryDtoSerializer : KSerializer<CategoryDto> by CategoryDto.serializer()
