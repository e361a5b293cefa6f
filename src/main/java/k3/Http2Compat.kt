// Maps k3.m_2 = OkHttp's Http2Connection (a = close(connectionCode, streamCode, cause)) and k3.q_2 = Http2Reader (a = nextFrame), with codes as ErrorCode ordinal + 1.
package k3

import java.io.IOException
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

typealias m_2 = Http2Connection
typealias q_2 = Http2Reader

fun q_2.a(requireSettings: Boolean, handler: Any): Boolean = nextFrame(requireSettings, handler as Http2Reader.Handler)

fun m_2.a(connectionCode: Int, streamCode: Int, cause: IOException?) = Http2Close.close(this, connectionCode, streamCode, cause)
