/*
 * Holds the resume point of ReaderViewModel.loadChapters. On resume it stores the result, sets the
 * sign bit of label, and calls loadChapters again with null and this object.
 */
package app.reader;

public final class LoadChapterContinuation extends x2.c_2 {
    public Object result;
    public ReaderViewModel owner;
    public final ReaderViewModel owner2;
    public int label;

    public LoadChapterContinuation(ReaderViewModel vm, x2.c_2 cont) {
        super(cont);
        this.owner2 = vm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object res = ReaderViewModel.loadChapters(this.owner2, null, this);
        return res;
    }
}
