// Maps a3.h_2 (renamed library name) to kotlinx.serialization.json.JsonBuilder.
package a3

typealias h_2 = kotlinx.serialization.json.JsonBuilder
