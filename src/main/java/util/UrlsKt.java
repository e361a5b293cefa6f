// util.UrlsKt, written for BooklistItemContent (a booklist's cover; the first commit has it nowhere): the app's cover-URL normaliser.
package util;

public final class UrlsKt {
    private UrlsKt() {}

    /** The URL coil loads: through l3.l_2.L, as PageLoader stores a cover. */
    public static String resolveUrl(String url) {
        return l3.l_2.L(url);
    }
}
