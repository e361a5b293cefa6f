// Test stand-in (not the real backend, not the stubs/ server): the booklist paths of BackendApi and a two-book /api/books search, in memory.
package app.reader.ui2

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** A token "tok-NAME" signs in as NAME. [lists] is open for the test to seed and read. */
class BooklistTestServer {
    class Item(val bookId: String, val title: String, var note: String?, var position: Int)
    class List(val id: String, var title: String, val owner: String, val official: Boolean) {
        var intro = ""
        var tags = ""
        val items = mutableListOf<Item>()
        val collectors = mutableSetOf<String>()
    }

    val lists = linkedMapOf<String, List>()
    private val books = listOf("qingyun" to "青云志", "xinghe" to "星河长明")
    private var seq = 0
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/") { ex ->
            val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer tok-")
            val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = ex.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) null else Json.parseToJsonElement(text).jsonObject
            val p = ex.requestURI.path.trim('/').split('/')
            val (code, out) = synchronized(this) { route(ex.requestMethod, p, q, body, user) }
            val bytes = out.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun ok(): JsonElement = buildJsonObject { put("ok", true) }

    private fun route(m: String, p: kotlin.collections.List<String>, q: Map<String, String>, b: Map<String, JsonElement>?, user: String?): Pair<Int, JsonElement> {
        fun s(key: String) = b?.get(key)?.jsonPrimitive?.takeIf { it.isString }?.content
        if (p.size == 2 && p[1] == "books") return 200 to buildJsonObject {
            putJsonArray("books") {
                books.filter { it.second.contains(q["keyword"].orEmpty()) }.forEach { (slug, title) ->
                    add(buildJsonObject { put("id", slug); put("slug", slug); put("title", title) })
                }
            }
        }
        if (p.size == 2 && m == "GET") {
            val found = lists.values.filter { q["scope"] == "all" || (q["scope"] == "official" && it.official) || it.owner == user }
            return 200 to buildJsonObject {
                putJsonArray("booklists") { found.forEach { add(summary(it)) } }
                put("page", 1); put("pageSize", 20); put("total", found.size)
            }
        }
        if (p.size == 2) {
            val l = List("bl${++seq}", s("title")!!, user ?: return 401 to ok(), false)
            lists[l.id] = l
            return 200 to buildJsonObject { put("ok", true); put("id", l.id) }
        }
        val l = lists[p[2]] ?: return 404 to buildJsonObject { put("error", "书单不存在或已删除") }
        when {
            p.size == 3 && m == "GET" -> return 200 to detail(l, user)
            p.size == 3 && m == "DELETE" -> lists.remove(l.id)
            p.size == 3 -> { l.title = s("title")!!; l.intro = s("description").orEmpty(); l.tags = s("tags").orEmpty() }
            p[3] == "collect" -> {
                if (!l.collectors.remove(user!!)) l.collectors += user
                return 200 to buildJsonObject { put("collected", user in l.collectors); put("collectCount", l.collectors.size) }
            }
            m == "DELETE" -> l.items.removeAll { it.bookId == p[4] }
            else -> {
                val id = s("bookId")!!
                val item = l.items.find { it.bookId == id }
                    ?: Item(id, s("title") ?: id, null, (l.items.maxOfOrNull { it.position } ?: 0) + 1).also { l.items += it }
                s("note")?.let { item.note = it }
                b?.get("position")?.jsonPrimitive?.intOrNull?.let { item.position = it }
            }
        }
        return 200 to ok()
    }

    private fun summary(l: List) = buildJsonObject {
        put("id", l.id); put("title", l.title); put("itemCount", l.items.size)
        putJsonObject("owner") { put("id", l.owner); put("name", l.owner) }
    }

    private fun detail(l: List, user: String?) = buildJsonObject {
        put("id", l.id); put("title", l.title); put("description", l.intro); put("tags", l.tags)
        putJsonObject("owner") { put("id", l.owner); put("name", l.owner) }
        put("collected", user in l.collectors); put("collectCount", l.collectors.size)
        putJsonArray("items") {
            l.items.sortedBy { it.position }.forEach {
                add(buildJsonObject { put("id", it.bookId); put("bookId", it.bookId); put("position", it.position); put("title", it.title); it.note?.let { n -> put("note", n) } })
            }
        }
    }
}
