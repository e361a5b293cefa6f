// Maps app.reader.detail.BookDetailSingletons (BookDetailLambda's button contents) to the same holders in ReaderComposables.
package app.reader.detail;

public final class BookDetailSingletons {
    private BookDetailSingletons() {}

    /** 开始阅读 */
    public static final V.a_2 readButtonContent = ReaderComposables.sheetBodyLambda;
    /** 下载整本（离线可读） */
    public static final V.a_2 downloadButtonContent = ReaderComposables.sheetActionLambda;
    /** 加入书单 */
    public static final V.a_2 extraButtonContent = ReaderComposables.sheetFooterLambda;
}
