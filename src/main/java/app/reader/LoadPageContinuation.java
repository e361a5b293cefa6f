/*
 * Holds the resume point of ReaderViewModel.resolveChapter. On resume it stores the result, sets
 * the sign bit of label, and calls resolveChapter again with null and this object.
 */
package app.reader;

public final class LoadPageContinuation extends x2.c_2 {
    public Object result;
    public final ReaderViewModel owner;
    public int label;
    public String text;
    public ReaderUiState page;

    public LoadPageContinuation(ReaderViewModel vm, x2.c_2 cont) {
        super(cont);
        this.owner = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object res = ReaderViewModel.resolveChapter(this.owner, null, this);
        return res;
    }
}
