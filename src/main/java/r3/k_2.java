// Maps r3.k_2 (okio ByteString, whose constructor and utf8 cache are internal to Kotlin): a ByteString made from bytes; f = its cached utf8 string; bytes(path) = okio Path's internal bytes.
package r3;

import okio.ByteString;
import okio.Path;

public class k_2 extends ByteString {
    public k_2(byte[] data) {
        super(data);
    }

    public String getF() {
        return getUtf8$okio();
    }

    public void setF(String value) {
        setUtf8$okio(value);
    }

    static ByteString bytes(Path path) {
        return path.getBytes$okio();
    }
}
