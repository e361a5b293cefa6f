/*
 * Holds the resume point of ReaderViewModel.searchText. On resume it stores the result, sets the
 * sign bit of label, and calls searchText again with null and this object. The other public fields
 * are not touched here.
 */
package app.reader;

import app.dto.ChapterDto;

import java.util.Iterator;
import java.util.List;

public final class ResolveContinuation extends x2.c_2 {
    public final ReaderViewModel owner2;
    public Object result;
    public int label;
    public String key;
    public List segments;
    public Iterator iterator;
    public ChapterDto item;
    public ReaderViewModel owner;
    public ReaderUiState page;
    public String chapterId;
    public String text;

    public ResolveContinuation(ReaderViewModel vm, x2.c_2 cont) {
        super(cont);
        this.owner2 = vm;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner2.searchText(null, this);
    }
}
