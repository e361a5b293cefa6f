// Written for ProfileContentLambda's character detail: 重试 reloads the character (kind 16 is the only one built).
package handlers

import characters.CharacterDetailViewModel

class RetryLambda(private val viewModel: CharacterDetailViewModel, private val kind: Int, private val characterId: String) : () -> Any? {
    override fun invoke(): Any? = viewModel.loadCharacter(characterId)
}
