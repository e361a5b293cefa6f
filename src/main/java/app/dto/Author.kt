package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** 作者。 */
@Serializable
data class Author(
    val name: String? = null,
    val penName: String? = null,
)

/** The serializer BookDtoSerializer uses for [Author]. */
object BookAuthorSerializer : KSerializer<Author> by Author.serializer()
