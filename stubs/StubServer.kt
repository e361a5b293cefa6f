// Stand-in server (not the real backend): JDK HttpServer speaking BackendApi/TelvanixApi paths, in-memory store, catalogue from stubs/catalog.json.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** Starts with [start]; everything the app sends is kept in memory for the life of the server. */
class StubServer private constructor(private val http: HttpServer, catalog: JsonObject) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() = http.stop(0)

    private class Fail(val code: Int, message: String) : Exception(message)

    private class Req(val method: String, val parts: List<String>, val query: Map<String, String>, val body: JsonElement?, val user: String?, val device: String?) {
        fun obj() = body as? JsonObject ?: throw Fail(400, "需要 JSON 对象")
        fun login() = user ?: throw Fail(401, "请先登录")
    }

    private var seq = 0
    private fun nextId(prefix: String) = "$prefix${++seq}"

    // ─── Catalogue (from the data file; admin edits change it in memory) ───
    private val categories = catalog["categories"]!!.jsonArray.map { it.jsonObject }
    private val topics = catalog["topics"]!!.jsonArray.map { it.jsonObject }
    private val books = catalog["books"]!!.jsonArray.map { it.jsonObject.toMutableMap() }.associateBy { it.s("bookId")!! }
    private val chapters = books.values.flatMap { b -> b.arr("chapters").map { it.jsonObject + ("bookId" to b["bookId"]!!) } }.associateBy { it.s("id")!! }
    private val characters = catalog["characters"]!!.jsonArray.map { it.jsonObject.toMutableMap() }.associateBy { it.s("id")!! }.toMutableMap()
    private val ads = catalog["ads"]!!.jsonArray.map { it.jsonObject }
    private val plugins = catalog["plugins"]!!.jsonArray.map { it.jsonObject }
    private val admins = catalog["admins"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet()
    private val updates = catalog["updates"]!!.jsonObject.mapValues { it.value.jsonObject }
    private val votesPerDay = catalog["votesPerDay"]!!.jsonPrimitive.intOrNull ?: 3

    // ─── What the app sends ───
    private val passwords = mutableMapOf<String, String>()
    private val emails = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()
    private val ssoCodes = mutableMapOf<String, String>()
    private val comments = mutableListOf<MutableMap<String, Any?>>()
    private val segmentComments = mutableListOf<MutableMap<String, Any?>>()
    private val commentLikes = mutableMapOf<String, MutableSet<String>>()
    private val reports = mutableListOf<Map<String, Any?>>()
    private val views = mutableMapOf<String, Int>()
    private val ratings = mutableMapOf<String, MutableMap<String, Int>>()
    private val votes = mutableListOf<Map<String, Any?>>()
    private val hearts = mutableMapOf<String, MutableSet<String>>()
    private val tags = mutableMapOf<String, MutableMap<String, Any?>>()
    private val tagVoters = mutableMapOf<String, MutableSet<String>>()
    private val userTags = mutableMapOf<String, MutableMap<String, MutableList<String>>>()
    val adEvents = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
    private val announcements = mutableListOf<MutableMap<String, Any?>>()
    private val posts = mutableListOf<MutableMap<String, Any?>>()
    private val blocks = mutableMapOf<String?, MutableSet<String>>()
    private val follows = mutableMapOf<String?, MutableSet<String>>()
    private val viewLog = mutableListOf<Map<String, Any?>>()
    private val shelves = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val annotations = mutableMapOf<String, MutableMap<String, JsonObject>>()
    private val booklists = mutableListOf<MutableMap<String, Any?>>()

    private fun handle(ex: HttpExchange) {
        val (code, out) = try {
            val raw = ex.requestURI.rawQuery.orEmpty()
            val query = raw.split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val req = Req(
                ex.requestMethod, ex.requestURI.path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }, query,
                if (text.isBlank()) null else Json.parseToJsonElement(text),
                tokens[token], ex.requestHeaders.getFirst("x-device-id"),
            )
            200 to synchronized(this) { route(req) }
        } catch (e: Fail) {
            e.code to obj("ok" to false, "error" to e.message)
        } catch (e: Exception) {
            400 to obj("ok" to false, "error" to (e.message ?: e.javaClass.simpleName))
        }
        val isPage = out is JsonPrimitive
        val bytes = (if (isPage) out.jsonPrimitive.content else out.toString()).toByteArray()
        ex.responseHeaders.add("Content-Type", if (isPage) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Req): JsonElement {
        val p = r.parts
        fun at(method: String, vararg pattern: String) =
            r.method == method && p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        return when {
            // ─── Sign-in stand-in: a token for any name ───
            at("POST", "api", "auth", "register") -> register(r.obj())
            at("POST", "api", "auth", "login") -> login(r.obj())
            at("POST", "api", "admin", "sso") -> admin(r).let { u -> UUID.randomUUID().toString().also { ssoCodes[it] = u }.let { obj("ok" to true, "sso" to it) } }
            at("GET", "api", "admin", "sso", "consume") ->
                JsonPrimitive("<html><body>管理台（演示服务器）：${ssoCodes.remove(r.query["token"]) ?: throw Fail(401, "凭据无效")}</body></html>")
            // ─── Book-content source (TelvanixApi) ───
            at("GET", "api", "books") -> bookList(r)
            at("GET", "api", "books", "*") -> bookDetail(book(p[2]))
            at("GET", "api", "chapters", "*") -> chapter(p[2])
            at("GET", "api", "catalog") -> catalogPage(r)
            at("GET", "api", "catalog", "categories") -> obj("categories" to categories)
            // ─── Ads ───
            at("GET", "api", "ads") -> obj("slot" to r.query["placement"], "creatives" to ads.filter { it.s("placement") == r.query["placement"] })
            at("POST", "api", "ads", "impression") || at("POST", "api", "ads", "click") -> {
                adEvents += mapOf("event" to p[2], "body" to r.body, "device" to r.device); ok()
            }
            // ─── Comments ───
            at("GET", "api", "books", "*", "*", "comments") -> commentPage("book:${book(p[3])["bookId"]}", r)
            at("GET", "api", "books", "*", "*", "chapters", "*", "comments") -> commentPage("chapter:${p[3]}:${p[5]}", r)
            at("GET", "api", "characters", "*", "comments") -> commentPage("character:${character(p[2])["id"]}", r)
            at("POST", "api", "books", "*", "*", "comments") -> addComment("book:${book(p[3])["bookId"]}", r)
            at("POST", "api", "books", "*", "*", "chapters", "*", "comments") -> addComment("chapter:${p[3]}:${p[5]}", r)
            at("POST", "api", "characters", "*", "comments") -> addComment("character:${character(p[2])["id"]}", r)
            at("POST", "api", "comments", "*", "like") -> likeComment(p[2], r.login())
            at("POST", "api", "comments", "*", "report") -> {
                reports += mapOf("commentId" to p[2], "by" to r.login()); ok()
            }
            // ─── Segment (paragraph) comments ───
            at("GET", "api", "books", "*", "*", "chapters", "*", "segment-comments") ->
                obj("comments" to segmentComments.filter { it["bookId"] == p[3] && it["chapterId"] == p[5] }.map { segment(it) })
            at("GET", "api", "books", "*", "*", "segment-comments") -> bookSegments(p[3], r.query["since"]?.toLongOrNull())
            at("POST", "api", "books", "*", "*", "chapters", "*", "segment-comments") -> addSegment(p[3], p[5], r)
            // ─── Views, stats, ratings, votes, leaderboard ───
            at("POST", "api", "books", "*", "*", "view") -> {
                views.merge(book(p[3]).s("bookId")!!, 1, Int::plus)
                if (r.user != null) viewLog += mapOf("user" to r.user, "bookId" to p[3], "chapterId" to r.body?.jsonObject?.s("chapterId"), "day" to today())
                ok()
            }
            at("GET", "api", "books", "*", "*", "stats") -> stats(book(p[3]).s("bookId")!!)
            at("GET", "api", "books", "*", "*", "rating") -> rating(book(p[3]).s("bookId")!!, r.user)
            at("POST", "api", "ratings") -> {
                val b = r.obj(); ratings.getOrPut(book(b.s("bookId")!!).s("bookId")!!) { mutableMapOf() }[r.login()] = b.i("rating")!!; ok()
            }
            at("POST", "api", "votes") -> vote(r)
            at("GET", "api", "votes", "balance") -> balance(r.login())
            at("GET", "api", "leaderboard") -> leaderboard(r.query["period"])
            // ─── Characters, hearts, tags ───
            at("GET", "api", "books", "*", "*", "characters") ->
                obj("characters" to characters.values.filter { it["bookId"] == book(p[3])["bookId"] }.map { characterRow(it) })
            at("GET", "api", "characters", "*") -> characterDetail(p[2], r.user)
            at("POST", "api", "characters", "*", "heart") -> {
                val set = hearts.getOrPut(character(p[2]).s("id")!!) { mutableSetOf() }
                val u = r.login()
                if (!set.remove(u)) set += u
                obj("heartCount" to set.size, "hearted" to (u in set))
            }
            at("POST", "api", "characters", "*", "tags") -> addCharacterTags(p[2], r)
            at("POST", "api", "tags", "*", "vote") -> {
                val t = tags[p[2]] ?: throw Fail(404, "没有这个标签")
                val set = tagVoters.getOrPut(t.s("id")!!) { mutableSetOf() }
                val u = r.login()
                if (!set.remove(u)) set += u
                obj("voted" to (u in set), "voteCount" to set.size)
            }
            at("POST", "api", "books", "*", "tags") -> {
                val t = newTag(r.obj().s("name")!!, "bookId", book(p[2]).s("bookId")!!)
                tagRow(t, r.login())
            }
            // ─── Admin ───
            at("GET", "api", "admin", "books") -> adminBooks(r)
            at("PATCH", "api", "admin", "books", "*", "*") -> adminPatchBook(p[3], r)
            at("GET", "api", "admin", "books", "*", "characters") -> {
                admin(r); obj("characters" to characters.values.filter { it.s("bookId") == p[3] }.map { adminCharacter(it) })
            }
            at("PUT", "api", "admin", "characters") -> adminUpsertCharacter(r)
            at("DELETE", "api", "admin", "characters", "*") -> {
                admin(r); characters.remove(p[3]) ?: throw Fail(404, "没有这个角色"); ok()
            }
            at("GET", "api", "admin", "announcements") -> obj("announcements" to announcements)
            at("POST", "api", "admin", "announcements") -> {
                admin(r)
                val b = r.obj()
                val a = mutableMapOf<String, Any?>("id" to nextId("an"), "title" to b.s("title"), "body" to b.s("body"),
                    "level" to (b.s("level") ?: "info"), "publishedAt" to System.currentTimeMillis(), "expiresAt" to null)
                announcements += a
                obj("ok" to true, "announcement" to a)
            }
            at("PATCH", "api", "admin", "announcements", "*") -> {
                admin(r)
                val a = announcements.find { it["id"] == p[3] } ?: throw Fail(404, "没有这条公告")
                r.obj().forEach { (k, v) -> if (k in setOf("title", "body", "level") && v !is JsonNull) a[k] = v.jsonPrimitive.content }
                obj("ok" to true, "announcement" to a)
            }
            at("DELETE", "api", "admin", "announcements", "*") -> {
                admin(r); if (!announcements.removeIf { it["id"] == p[3] }) throw Fail(404, "没有这条公告"); ok()
            }
            // ─── Annotations (per user, or per device for guests) ───
            at("GET", "api", "annotations") ->
                obj("items" to annotationsOf(r).values.filter { it.s("bookId") == r.query["bookId"] })
            at("POST", "api", "annotations") -> {
                val mine = annotationsOf(r)
                r.obj()["items"]!!.jsonArray.map { it.jsonObject }.forEach { a ->
                    val old = mine[a.s("clientId")!!]
                    if (old == null || old.l("updatedAt")!! <= a.l("updatedAt")!!) mine[a.s("clientId")!!] = a
                }
                obj("applied" to true)
            }
            // ─── Booklists ───
            at("GET", "api", "home") -> obj("featuredBooklists" to booklists.sortedByDescending { collectors(it).size }.take(10).map { booklistCard(it) })
            at("GET", "api", "booklists") -> {
                val scope = r.query["scope"]
                val mine = if (scope == "mine") r.login() else null
                val found = booklists.filter { scope != "mine" && scope != "official" || it["owner"] == mine || scope == "official" && it["owner"] in admins }
                JsonObject(page(found.reversed(), r.query["page"]?.toInt() ?: 1, 20, "booklists") { booklistCard(it) } + ("pageSize" to JsonPrimitive(20)))
            }
            at("GET", "api", "booklists", "*") -> booklistDetail(booklist(p[2]), r.user)
            at("POST", "api", "booklists") -> {
                val b = r.obj()
                val list = mutableMapOf<String, Any?>("id" to nextId("bl"), "title" to (b.s("title")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "书单名称不能为空")),
                    "description" to b.s("description"), "coverUrl" to b.s("coverUrl"), "tags" to b.s("tags"), "owner" to r.login(),
                    "items" to mutableListOf<MutableMap<String, Any?>>(), "collectors" to mutableSetOf<String>())
                booklists += list
                booklistCard(list)
            }
            at("PATCH", "api", "booklists", "*") -> {
                val list = ownBooklist(p[2], r)
                r.obj().forEach { (k, v) -> if (k in setOf("title", "description", "coverUrl", "tags") && v !is JsonNull) list[k] = v.jsonPrimitive.content }
                ok()
            }
            at("DELETE", "api", "booklists", "*") -> {
                booklists.remove(ownBooklist(p[2], r)); ok()
            }
            at("POST", "api", "booklists", "*", "collect") -> {
                val list = booklist(p[2])
                val u = r.login()
                if (!collectors(list).remove(u)) collectors(list) += u
                obj("collected" to (u in collectors(list)), "collectCount" to collectors(list).size)
            }
            at("POST", "api", "booklists", "*", "items") -> {
                val items = items(ownBooklist(p[2], r))
                val b = r.obj()
                val bookId = b.s("bookId")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "bookId 不能为空")
                val item = items.find { it["bookId"] == bookId || it["id"] == bookId }
                    ?: mutableMapOf<String, Any?>("id" to nextId("bi"), "bookId" to bookId, "position" to items.size).also { items += it }
                val known = books[bookId]
                item["title"] = b.s("title") ?: item["title"] ?: known?.s("title") ?: ""
                item["coverUrl"] = b.s("coverUrl") ?: item["coverUrl"] ?: known?.s("coverUrl")
                listOf("source", "status", "note").forEach { k -> b.s(k)?.let { item[k] = it } }
                b.i("position")?.let { item["position"] = it }
                ok()
            }
            at("DELETE", "api", "booklists", "*", "items", "*") -> {
                if (!items(ownBooklist(p[2], r)).removeIf { it["bookId"] == p[4] || it["id"] == p[4] }) throw Fail(404, "书单里没有这本书")
                ok()
            }
            // ─── Posts, plugins ───
            at("GET", "api", "posts", "topics") -> obj("topics" to topics)
            at("GET", "api", "posts", "feed") -> {
                val feed = visiblePosts(r.user).let { all ->
                    when (r.query["feed"]) {
                        "hot" -> all.sortedByDescending { likers(it).size }
                        "following" -> follows[r.login()].orEmpty().let { followed -> all.filter { it["author"] in followed } }
                        else -> all
                    }
                }.filter { p -> r.query["topicId"].let { it == null || it == p["topicId"] } && matchesPost(p, r.query["keyword"]) }
                val size = r.query["pageSize"]?.toInt() ?: 10
                val pageNo = r.query["page"]?.toInt() ?: 1
                obj("items" to feed.drop((pageNo - 1) * size).take(size).map { post(it, r.user) }, "page" to pageNo,
                    "totalPages" to ((feed.size + size - 1) / size).coerceAtLeast(1))
            }
            at("GET", "api", "posts") -> postPage(visiblePosts(r.user).filter { p ->
                r.query["accountId"].let { it == null || it == p["author"] } && matchesPost(p, r.query["keyword"]) &&
                    (r.query["type"] != "mine" || p["author"] == r.login())
            }, r)
            at("GET", "api", "posts", "hot") -> obj("posts" to visiblePosts(r.user).sortedByDescending { likers(it).size }.take(20).map { post(it, r.user) })
            at("GET", "api", "posts", "*") -> {
                val p0 = livePost(p[2])
                JsonObject(post(p0, r.user) + ("comments" to replies(p0).json()))
            }
            at("POST", "api", "posts") -> {
                val b = r.obj()
                val u = r.login()
                val post = mutableMapOf<String, Any?>("id" to nextId("p"), "author" to u, "content" to b.s("content"),
                    "imageUrls" to (b["imageUrls"] ?: JsonArray(emptyList())), "booklistId" to b.s("booklistId"), "topicId" to b.s("topicId"),
                    "createdAt" to System.currentTimeMillis(), "replies" to mutableListOf<Map<String, Any?>>(), "likers" to mutableSetOf<String>())
                posts += post
                post(post, u)
            }
            at("POST", "api", "posts", "*", "like") -> {
                val post = livePost(p[2])
                val u = r.login()
                if (!likers(post).remove(u)) likers(post) += u
                post(post, u)
            }
            at("POST", "api", "posts", "*", "replies") -> {
                val b = r.obj()
                val reply = mapOf("id" to nextId("pc"), "author" to author(r.login()), "content" to (b.s("content") ?: throw Fail(400, "内容不能为空")),
                    "imageUrls" to (b["imageUrls"]?.takeUnless { it is JsonNull } ?: b["imageKeys"] ?: JsonArray(emptyList())), "createdAt" to System.currentTimeMillis())
                replies(livePost(p[2])) += reply
                reply.json()
            }
            at("PUT", "api", "posts", "*") -> {
                val b = r.obj()
                val post = livePost(p[2])
                if (post["author"] != r.login()) throw Fail(403, "只能编辑自己的动态")
                post["content"] = b.s("content")
                post["imageUrls"] = b["imageUrls"]?.takeUnless { it is JsonNull } ?: b["imageKeys"] ?: JsonArray(emptyList())
                post(post, r.user)
            }
            at("DELETE", "api", "posts", "*") -> {
                val post = livePost(p[2])
                if (post["author"] != r.login() && r.user !in admins) throw Fail(403, "只能删除自己的动态")
                if (r.query["mode"] in setOf("hard", "draft")) posts.remove(post) else post["deleted"] = true
                ok()
            }
            at("DELETE", "api", "posts", "*", "replies", "*") -> {
                val reply = replies(livePost(p[2])).find { it["id"] == p[4] } ?: throw Fail(404, "评论不存在或已删除")
                if ((reply["author"] as JsonObject).s("id") != r.login()) throw Fail(403, "只能删除自己的评论")
                replies(livePost(p[2])).remove(reply)
                ok()
            }
            at("POST", "api", "posts", "*", "report") -> {
                val target = booklists.find { it["id"] == p[2] } ?: livePost(p[2])
                reports += mapOf("postId" to target["id"], "reason" to r.obj().s("reason"), "by" to r.login()); ok()
            }
            // ─── Users ───
            at("GET", "api", "users", "*") -> obj("id" to p[2], "name" to p[2], "isFollowing" to (p[2] in follows[r.user].orEmpty()),
                "isBlocked" to (p[2] in blocks[r.user].orEmpty()), "postCount" to visiblePosts(null).count { it["author"] == p[2] },
                "booklistCount" to booklists.count { it["owner"] == p[2] }, "stats" to readingStats(p[2]), "badges" to emptyList<Any>())
            at("GET", "api", "users", "*", "posts") -> postPage(visiblePosts(r.user).filter { it["author"] == p[2] }, r)
            at("GET", "api", "users", "*", "booklists") ->
                JsonObject(page(booklists.filter { it["owner"] == p[2] }, r.query["page"]?.toInt() ?: 1, 20, "booklists") { booklistCard(it) } + ("pageSize" to JsonPrimitive(20)))
            at("GET", "api", "users", "*", "bookshelf") -> obj("items" to (shelves[p[2]].orEmpty().keys + viewLog.filter { it["user"] == p[2] }.map { it["bookId"] as String }.reversed()).distinct().map { id ->
                obj("bookSourceId" to "main", "bookId" to id, "title" to books[id]?.get("title"), "coverUrl" to books[id]?.get("coverUrl"))
            })
            at("POST", "api", "users", "*", "follow") -> {
                val set = follows.getOrPut(r.login()) { mutableSetOf() }
                if (!set.remove(p[2])) set += p[2]
                obj("following" to (p[2] in set))
            }
            at("POST", "api", "users", "*", "block") -> {
                val set = blocks.getOrPut(r.login()) { mutableSetOf() }
                if (!set.remove(p[2])) set += p[2]
                obj("blocked" to (p[2] in set))
            }
            at("GET", "api", "me", "reading-stats") -> readingStats(r.login())
            // ─── Cloud sync: the uploaded shelf becomes the account's shelf ───
            at("PUT", "api", "sync", "bookshelf") -> {
                val shelf = r.obj()["books"]!!.jsonArray.map { it.jsonObject }.associateByTo(linkedMapOf()) { it.s("slug")!! }
                shelves[r.login()] = shelf
                obj("ok" to true, "shelfCount" to shelf.size)
            }
            // ─── Update sources (ChapterSource): <server>/<folder>/version.json and the build it names ───
            p.size == 2 && r.method == "GET" && p[0] in updates -> updates[p[0]]!!.let { u ->
                when (p[1]) {
                    "version.json" -> u
                    u.s("apkUrl") -> JsonPrimitive("stand-in build ${u.s("versionName")}")
                    else -> throw Fail(404, "没有这个文件")
                }
            }
            at("GET", "api", "plugins") -> obj("items" to plugins.filter { r.query["publicOnly"] != "true" || it.b("public") == true }.map {
                JsonObject(it - "public" + ("installs" to JsonPrimitive(0)) + ("likes" to JsonPrimitive(0)))
            })
            at("GET", "api", "plugins", "*") -> plugins.firstOrNull { it.s("pluginId") == p[2] }?.let {
                JsonObject(it - "public" - "pinned" - "pluginId" + ("id" to JsonPrimitive(p[2])) + ("type" to (it["type"] ?: JsonPrimitive("theme"))))
            } ?: throw Fail(404, "插件不存在")
            else -> throw Fail(404, "没有这个接口：${r.method} /${p.joinToString("/")}")
        }
    }

    // ─── Sign-in ───
    private fun register(b: JsonObject): JsonElement {
        val name = b.s("username")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "用户名不能为空")
        if (name in passwords) throw Fail(409, "用户名已存在")
        passwords[name] = b.s("password").orEmpty()
        emails[name] = b.s("email").orEmpty()
        return session(name)
    }

    private fun login(b: JsonObject): JsonElement {
        val name = b.s("username")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "用户名不能为空")
        if (name in passwords && passwords[name] != b.s("password")) throw Fail(401, "用户名或密码错误")
        return session(name)
    }

    private fun session(name: String): JsonElement {
        val token = UUID.randomUUID().toString()
        tokens[token] = name
        return obj("ok" to true, "token" to token, "username" to name, "role" to if (name in admins) "admin" else "reader")
    }


    private fun admin(r: Req): String = r.login().also { if (it !in admins) throw Fail(403, "无权限") }

    // ─── Books ───
    private fun book(id: String) = books[id] ?: throw Fail(404, "没有这本书：$id")
    private fun words(b: Map<String, JsonElement>) = b.arr("chapters").sumOf { it.jsonObject.s("content")!!.length }
    private fun categoryName(b: Map<String, JsonElement>) = categories.find { it.s("id") == b.s("category") }?.s("name")

    private fun sorted(sort: String?): List<MutableMap<String, JsonElement>> = when (sort) {
        "popular", "hot", "popularity" -> books.values.sortedByDescending { views[it.s("bookId")] ?: 0 }
        "words" -> books.values.sortedByDescending { words(it) }
        else -> books.values.sortedByDescending { it.i("updatedAt") ?: 0 }
    }.filter { it.b("hidden") != true }

    private fun <T> page(items: List<T>, page: Int, size: Int, key: String, row: (T) -> Any?) = obj(
        key to items.drop((page - 1) * size).take(size).map(row), "total" to items.size, "page" to page,
        "totalPages" to (items.size + size - 1) / size,
    )

    private fun matches(b: Map<String, JsonElement>, keyword: String?) =
        keyword.isNullOrBlank() || listOf("title", "author", "intro").any { b.s(it)?.contains(keyword) == true }

    private fun bookList(r: Req) = page(sorted(r.query["sort"]).filter { matches(it, r.query["keyword"]) }, r.query["page"]?.toInt() ?: 1, 20, "books") { b ->
        obj("id" to b["bookId"], "uid" to b["bookId"], "title" to b["title"], "slug" to b["bookId"], "description" to b["intro"],
            "coverImage" to b["coverUrl"], "status" to b["status"], "wordCount" to words(b), "chapterCount" to b.arr("chapters").size,
            "viewCount" to (views[b.s("bookId")] ?: 0), "authorName" to b["author"], "author" to obj("name" to b["author"]),
            "category" to obj("name" to categoryName(b)))
    }

    private fun catalogPage(r: Req) = page(
        sorted(r.query["sort"]).filter { matches(it, r.query["keyword"]) }
            .filter { b -> r.query["category"].let { it == null || it == b.s("category") || it == categoryName(b) } },
        r.query["page"]?.toInt() ?: 1, r.query["pageSize"]?.toInt() ?: 24, "books",
    ) { b ->
        obj("bookId" to b["bookId"], "uid" to b["bookId"], "title" to b["title"], "coverUrl" to b["coverUrl"], "status" to b["status"],
            "wordCount" to words(b), "chapterCount" to b.arr("chapters").size, "viewCount" to (views[b.s("bookId")] ?: 0),
            "author" to b["author"], "category" to categoryName(b))
    }

    private fun bookDetail(b: Map<String, JsonElement>) = obj(
        "id" to b["bookId"], "name" to b["title"], "author" to b["author"], "coverUrl" to b["coverUrl"], "intro" to b["intro"],
        "wordCount" to words(b), "status" to b["status"], "chapterCount" to b.arr("chapters").size,
        "chapters" to b.arr("chapters").mapIndexed { i, c ->
            obj("id" to c.jsonObject["id"], "name" to c.jsonObject["title"], "index" to i, "url" to "api/chapters/${c.jsonObject.s("id")}")
        },
    )

    private fun chapter(id: String): JsonElement {
        val c = chapters[id] ?: throw Fail(404, "没有这一章：$id")
        val b = book(c.s("bookId")!!)
        return obj("id" to id, "title" to c["title"], "content" to c["content"], "bookName" to b["title"], "bookSlug" to b["bookId"])
    }

    private fun stats(bookId: String): JsonElement {
        val month = System.currentTimeMillis() / 86_400_000L / 30
        val mine = votes.filter { it["tagId"] == bookId || it["characterId"] == bookId }
        return obj("voteMonth" to mine.count { it["month"] == month }, "voteCount" to mine.size, "viewCount" to (views[bookId] ?: 0))
    }

    private fun rating(bookId: String, user: String?): JsonElement {
        val all = ratings[bookId].orEmpty()
        return obj("avg" to if (all.isEmpty()) 0.0 else all.values.average(), "count" to all.size, "myScore" to (all[user] ?: 0))
    }

    private fun leaderboard(period: String?) = obj("board" to period, "entries" to books.values.map { b ->
        val id = b.s("bookId")!!
        obj("bookSourceId" to "main", "bookId" to id, "title" to b["title"], "coverUrl" to b["coverUrl"],
            "score" to (views[id] ?: 0) + 10 * stats(id).jsonObject.i("voteCount")!!)
    }.sortedByDescending { it.l("score") })

    // ─── Votes ───
    private fun today() = System.currentTimeMillis() / 86_400_000L

    private fun balance(user: String): JsonElement {
        val used = votes.count { it["user"] == user && it["day"] == today() }
        return obj("used" to used, "remaining" to (votesPerDay - used).coerceAtLeast(0))
    }

    private fun vote(r: Req): JsonElement {
        val u = r.login()
        val b = r.obj()
        val remaining = balance(u).jsonObject.i("remaining")!!
        if (remaining == 0) return obj("ok" to false, "reason" to "今日票数已用完", "remaining" to 0)
        votes += mapOf("user" to u, "tagId" to b.s("tagId"), "characterId" to b.s("characterId"), "day" to today(), "month" to today() / 30)
        return obj("ok" to true, "remaining" to remaining - 1)
    }

    // ─── Comments ───
    private fun commentPage(target: String, r: Req) = page(
        comments.filter { it["target"] == target }.reversed(), r.query["page"]?.toInt() ?: 1, 20, "comments",
    ) { c -> JsonObject(obj(*(c - "target").toList().toTypedArray()) + ("likeCount" to JsonPrimitive(commentLikes[c["id"]]?.size ?: 0))) }

    private fun addComment(target: String, r: Req): JsonElement {
        val u = r.login()
        val b = r.obj()
        comments += mutableMapOf("id" to nextId("c"), "target" to target, "authorName" to (b.s("authorName") ?: u),
            "content" to (b.s("body") ?: throw Fail(400, "评论内容不能为空")), "parentId" to b.s("parentId"), "createdAt" to System.currentTimeMillis())
        return ok()
    }

    private fun likeComment(id: String, user: String): JsonElement {
        if (comments.none { it["id"] == id } && segmentComments.none { it["id"] == id }) throw Fail(404, "没有这条评论")
        val set = commentLikes.getOrPut(id) { mutableSetOf() }
        if (!set.remove(user)) set += user
        return obj("ok" to true, "liked" to (user in set), "likeCount" to set.size)
    }

    private fun segment(c: Map<String, Any?>) = JsonObject(obj(*(c - "bookId").toList().toTypedArray()) + ("likeCount" to JsonPrimitive(commentLikes[c["id"]]?.size ?: 0)))

    private fun bookSegments(bookId: String, since: Long?): JsonElement {
        val all = segmentComments.filter { it["bookId"] == bookId && (since == null || (it["seq"] as Long) > since) }
        val pageItems = all.take(50)
        return obj("comments" to pageItems.map { segment(it - "seq") }, "hasMore" to (all.size > pageItems.size),
            "nextCursor" to pageItems.lastOrNull()?.get("seq"))
    }

    private fun addSegment(bookId: String, chapterId: String, r: Req): JsonElement {
        val u = r.login()
        val b = r.obj()
        val c = mutableMapOf<String, Any?>("id" to nextId("s"), "bookId" to bookId, "chapterId" to chapterId, "paragraphIndex" to b.i("paragraphIndex"),
            "authorName" to (b.s("authorName") ?: u), "content" to (b.s("body") ?: throw Fail(400, "评论内容不能为空")),
            "quotedText" to b.s("selectedText"), "startOffset" to b.i("startOffset"), "endOffset" to b.i("endOffset"),
            "parentId" to b.s("parentId"), "createdAt" to System.currentTimeMillis(), "seq" to (++seq).toLong())
        segmentComments += c
        return segment(c - "seq")
    }

    // ─── Characters and tags ───
    private fun character(id: String) = characters[id] ?: throw Fail(404, "没有这个角色：$id")
    private fun characterRow(c: Map<String, Any?>) = obj("id" to c["id"], "name" to c["name"], "roleType" to c["roleType"],
        "avatarUrl" to c["avatarUrl"], "heartCount" to (hearts[c.s("id")]?.size ?: 0))

    private fun characterDetail(id: String, user: String?): JsonElement {
        val c = character(id)
        return JsonObject(characterRow(c) + mapOf("description" to c["description"].json(), "myHeart" to JsonPrimitive(user in hearts[id].orEmpty()),
            "tags" to JsonArray(tags.values.filter { it["characterId"] == id }.map { tagRow(it, user) }),
            "userTags" to JsonArray(userTags[id]?.get(user).orEmpty().map { JsonPrimitive(it) })))
    }

    private fun addCharacterTags(id: String, r: Req): JsonElement {
        val u = r.login()
        character(id)
        r.body!!.jsonArray.map { it.jsonPrimitive.content }.forEach { name ->
            val t = tags.values.find { it["characterId"] == id && it["name"] == name } ?: newTag(name, "characterId", id)
            tagVoters.getOrPut(t.s("id")!!) { mutableSetOf() } += u
            userTags.getOrPut(id) { mutableMapOf() }.getOrPut(u) { mutableListOf() } += name
        }
        return characterDetail(id, u)
    }

    private fun newTag(name: String, ownerKey: String, owner: String) =
        mutableMapOf<String, Any?>("id" to nextId("t"), "name" to name, ownerKey to owner).also { tags[it.s("id")!!] = it }

    private fun tagRow(t: Map<String, Any?>, user: String?) = obj("id" to t["id"], "name" to t["name"],
        "voteCount" to (tagVoters[t.s("id")]?.size ?: 0), "myVote" to (user in tagVoters[t.s("id")].orEmpty()))

    // ─── Admin ───
    private fun adminBook(b: Map<String, JsonElement>) = obj("bookId" to b["bookId"], "bookSourceId" to "main", "title" to b["title"],
        "author" to b["author"], "synopsis" to b["intro"], "hidden" to (b.b("hidden") ?: false), "published" to (b.b("published") ?: true),
        "chapterCount" to b.arr("chapters").size, "viewCount" to (views[b.s("bookId")] ?: 0), "updatedAt" to b["updatedAt"])

    private fun adminBooks(r: Req): JsonElement {
        admin(r)
        val found = books.values.filter { matches(it, r.query["find"]) }
        val pageNo = r.query["page"]?.toInt() ?: 1
        val size = r.query["limit"]?.toInt() ?: 20
        return obj("books" to found.drop((pageNo - 1) * size).take(size).map { adminBook(it) }, "total" to found.size)
    }

    private fun adminPatchBook(bookId: String, r: Req): JsonElement {
        admin(r)
        val b = book(bookId)
        val names = mapOf("title" to "title", "author" to "author", "synopsis" to "intro", "published" to "published")
        r.obj().forEach { (k, v) -> if (k in names && v !is JsonNull) b[names[k]!!] = v }
        return obj("ok" to true, "book" to adminBook(b))
    }

    private fun adminCharacter(c: Map<String, Any?>) = obj("id" to c["id"], "name" to c["name"], "roleType" to c["roleType"],
        "description" to c["description"], "heartCount" to (hearts[c.s("id")]?.size ?: 0))

    private fun adminUpsertCharacter(r: Req): JsonElement {
        admin(r)
        val b = r.obj()
        val bookId = book(b.s("bookId")!!).s("bookId")!!
        val c = characters.values.find { it.s("bookId") == bookId && it.s("slug") == b.s("slug") }
            ?: mutableMapOf<String, JsonElement>("id" to JsonPrimitive(nextId("ch")), "bookId" to JsonPrimitive(bookId)).also { characters[it.s("id")!!] = it }
        c["slug"] = b["slug"]!!
        c["name"] = b["name"]!!
        b["title"]?.let { c["roleType"] = it }
        b["description"]?.let { c["description"] = it }
        b["coverUrl"]?.let { c["avatarUrl"] = it }
        return obj("ok" to true, "character" to adminCharacter(c))
    }

    // ─── Booklists ───
    private fun booklist(id: String) = booklists.find { it["id"] == id } ?: throw Fail(404, "书单不存在或已删除")
    private fun ownBooklist(id: String, r: Req) = booklist(id).also { if (it["owner"] != r.login()) throw Fail(403, "只能修改自己的书单") }
    @Suppress("UNCHECKED_CAST")
    private fun items(list: Map<String, Any?>) = list["items"] as MutableList<MutableMap<String, Any?>>
    @Suppress("UNCHECKED_CAST")
    private fun collectors(list: Map<String, Any?>) = list["collectors"] as MutableSet<String>
    private fun owner(list: Map<String, Any?>) = obj("id" to list["owner"], "name" to list["owner"])

    private fun booklistCard(list: Map<String, Any?>) = obj("id" to list["id"], "title" to list["title"], "description" to list["description"],
        "coverUrl" to (list["coverUrl"] ?: items(list).firstOrNull()?.get("coverUrl")), "itemCount" to items(list).size,
        "collectCount" to collectors(list).size, "owner" to owner(list))

    private fun booklistDetail(list: Map<String, Any?>, user: String?) = obj("id" to list["id"], "title" to list["title"],
        "description" to list["description"], "tags" to (list["tags"] ?: ""), "owner" to owner(list),
        "items" to items(list).sortedBy { it["position"] as Int }, "collected" to (user in collectors(list)), "collectCount" to collectors(list).size)

    private fun annotationsOf(r: Req) = annotations.getOrPut(r.user ?: "device:${r.device}") { mutableMapOf() }

    // ─── Posts and users ───
    @Suppress("UNCHECKED_CAST")
    private fun likers(p: Map<String, Any?>) = p["likers"] as MutableSet<String>
    @Suppress("UNCHECKED_CAST")
    private fun replies(p: Map<String, Any?>) = p["replies"] as MutableList<Map<String, Any?>>
    private fun author(name: Any?) = obj("id" to name, "name" to name)
    private fun livePost(id: String) = posts.find { it["id"] == id && it["deleted"] != true } ?: throw Fail(404, "动态不存在或已删除")
    private fun visiblePosts(user: String?) = posts.filter { it["deleted"] != true && it["author"] !in blocks[user].orEmpty() }.reversed()
    private fun matchesPost(p: Map<String, Any?>, keyword: String?) = keyword.isNullOrBlank() || (p["content"] as String).contains(keyword)
    private fun postPage(found: List<Map<String, Any?>>, r: Req) =
        JsonObject(page(found, r.query["page"]?.toInt() ?: 1, 20, "posts") { post(it, r.user) } + ("pageSize" to JsonPrimitive(20)))

    private fun post(p: Map<String, Any?>, user: String?) = obj("id" to p["id"], "author" to author(p["author"]), "content" to p["content"],
        "imageUrls" to p["imageUrls"], "topicId" to p["topicId"], "createdAt" to p["createdAt"],
        "booklist" to p["booklistId"]?.let { id -> obj("id" to id, "title" to (booklists.find { it["id"] == id }?.get("title") ?: "")) },
        "liked" to (user in likers(p)), "likeCount" to likers(p).size, "commentCount" to replies(p).size)

    /** Days with a reported view, the run of such days up to today, and one minute per reported view. */
    private fun readingStats(user: String): JsonElement {
        val mine = viewLog.filter { it["user"] == user }
        val days = mine.map { it["day"] as Long }.toSet()
        val streak = generateSequence(today()) { it - 1 }.takeWhile { it in days }.count()
        return obj("level" to 1 + days.size / 7, "streakDays" to streak, "days" to days.size, "totalMin" to mine.size)
    }

    private fun ok() = obj("ok" to true)

    companion object {
        /** Starts on 127.0.0.1:[port] (0 picks a free port) with the catalogue from [catalogFile]. */
        @JvmStatic
        fun start(port: Int = 0, catalogFile: File = File("stubs/catalog.json")): StubServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StubServer(http, Json.parseToJsonElement(catalogFile.readText()).jsonObject)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

// ─── JSON helpers ───
private fun Any?.json(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (k, v) -> k.toString() to v.json() })
    is Iterable<*> -> JsonArray(map { it.json() })
    else -> JsonPrimitive(toString())
}

private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { (k, v) -> k to v.json() })
private fun Map<String, *>.p(key: String) = (this[key] as? JsonElement)?.let { it as? JsonPrimitive } ?: (this[key]?.json() as? JsonPrimitive)
private fun Map<String, *>.s(key: String) = p(key)?.takeUnless { it is JsonNull }?.content
private fun Map<String, *>.i(key: String) = p(key)?.intOrNull
private fun Map<String, *>.l(key: String) = p(key)?.longOrNull
private fun Map<String, *>.b(key: String) = p(key)?.booleanOrNull
private fun Map<String, JsonElement>.arr(key: String) = this[key]?.jsonArray.orEmpty()

/** Command line: `StubServerKt [port]` (default 8080) on 127.0.0.1. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("stand-in server on ${server.baseUrl} (Ctrl-C stops it)")
}
