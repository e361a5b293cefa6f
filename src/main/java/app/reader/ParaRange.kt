/*
 * Value holder for one paragraph: its index, two start offsets, content length and content text.
 */
package app.reader

data class ParaRange(val index: Int, val processedStart: Int, val contentStartInSeg: Int, val contentLength: Int, val contentText: String)
