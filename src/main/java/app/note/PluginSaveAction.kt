/*
 * Builds an annotation-type PluginManifest from the editor's form states and persists it through
 * PluginLoader. pluginName becomes the annotation type. The description state becomes the label,
 * the count state the default colour, and the flag state decides whether a note is attached. The
 * class is a suspend function type, so a launcher can run it directly, and invoke ignores its
 * scope.
 */
package app.note

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.plugin.AnnotationCap
import app.plugin.PluginCapabilities
import app.plugin.PluginLoader
import app.plugin.PluginManifest
import app.plugin.ReadingCardAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * 生成本机 DIY 插件的 manifest 并保存到本机, 然后显示 Toast。
 *
 * 在 ReadingCardAction.dispatcher(context) 上调 PluginLoader.savePlugin,
 * 完成后调用 onComplete 回调。
 */
internal class PluginSaveAction(
    private val plugin: PluginManifest?,
    private val pluginName: String,
    private val context: Context,
    private val onComplete: () -> Unit,
    private val titleState: MutableState<String>,
    private val descState: MutableState<String>,
    private val countState: MutableState<Int?>,
    private val flagState: MutableState<Boolean>,
    private val savingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** As SubmitName starts it: launched as a coroutine block (the continuation argument is unused). */
    constructor(plugin: PluginManifest?, pluginName: String, context: Context, onComplete: () -> Unit, titleState: MutableState<String>,
        descState: MutableState<String>, countState: MutableState<Int?>, flagState: MutableState<Boolean>,
        savingState: MutableState<Boolean>, continuation: Continuation<*>?) :
        this(plugin, pluginName, context, onComplete, titleState, descState, countState, flagState, savingState)

    override suspend fun invoke(scope: CoroutineScope) = save()

    /** 身份:已有插件沿用其 id,新建按插件名生成。 */
    suspend fun save() {
        // The untrimmed title seeds a new id, while only the trimmed form is stored as the name.
        val title = titleState.value
        // The code generates the id from the title state, not from pluginName.
        val pid = plugin?.id ?: AnimationHelpers.generateId(title)
        val manifest = PluginManifest(
            id = pid,
            name = title.trim(),
            version = (plugin?.version ?: 0) + 1,
            author = "本机用户",
            description = "本地 DIY 插件",
            icon = "🛠️",
            minAppVersion = 67,
            type = "annotation",
            capabilities = PluginCapabilities(
                annotation = AnnotationCap(
                    annotationType = pluginName,
                    label = descState.value.trim(),
                    defaultColor = countState.value,
                    withNote = flagState.value
                )
            )
        )

        // Only the save runs on the plugin dispatcher. The Toast and the state updates that follow
        // run back in the caller's context.
        withContext(ReadingCardAction.dispatcher(context)) {
            PluginLoader.savePlugin(manifest)
        }
        // The prefix depends only on whether a plugin was passed in, not on whether the id already
        // existed.
        val prefix = if (plugin != null) "已更新：" else "已保存到本机："
        Toast.makeText(context, prefix + manifest.name, Toast.LENGTH_SHORT).show()
        // The flag is cleared before the callback, so onComplete sees the saving state already
        // finished.
        savingState.value = false
        onComplete()
    }
}
