// Maps package r3 (okio): D_2 = Path (b() = name, d = its bytes), h_2 = Buffer (Z = writeUtf8), ByteString.p() = utf8(); r3.k_2 (ByteString) is k_2.java.
package r3

import okio.Buffer
import okio.ByteString
import okio.Path

typealias D_2 = Path

typealias h_2 = Buffer

fun D_2.b(): String = name

val D_2.d: ByteString get() = k_2.bytes(this)

fun h_2.Z(string: String): Buffer = writeUtf8(string)

fun ByteString.p(): String = utf8()
