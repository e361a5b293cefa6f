// actions.ChapterCallbackAction, written for BookDetailLambda (its 开始阅读 button; the first commit has it nowhere under this name).
package actions

import app.dto.ChapterDto
import app.reader.detail.TextCallbackLambda

/** Opens [chapter]: hands its id to [onClick] as TextCallbackLambda's variant 0 does (kind 13 is the only one called). */
class ChapterCallbackAction(
    val onClick: (Any?) -> Unit,
    val kind: Int,
    val chapter: ChapterDto?,
) : () -> Unit {
    override fun invoke() {
        TextCallbackLambda(onClick, chapter).invoke()
    }
}
