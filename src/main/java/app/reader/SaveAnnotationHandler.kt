/*
 * Adapts a (pid, text) callback to saveAnnotation, taking chapter id, paragraph index and quoted
 * text from the anchor fixed at construction.
 */
package app.reader

class SaveAnnotationHandler(private val chapterState: CommentActions, private val anchor: AnnotationAnchor): (String, String) -> Unit {
    override fun invoke(pid: String, txt: String) {
        chapterState.saveAnnotation(anchor.chapterId, anchor.paragraphIndex, anchor.quotedText, txt, pid)
    }
}
