// Maps Http2Connection.close(ErrorCode, ErrorCode, IOException), internal to OkHttp (Kotlin can't call it; Java can), for k3.m_2.a.
package k3;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2Close {
    private Http2Close() {}

    public static void close(Http2Connection connection, int connectionCode, int streamCode, IOException cause) {
        connection.close$okhttp(ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause);
    }
}
