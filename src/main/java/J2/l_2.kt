// Maps J2.l_2 (kotlin.text StringsKt): x0(text) = trim.
package J2

object l_2 {
    @JvmStatic fun x0(text: CharSequence): CharSequence = text.trim()
}
