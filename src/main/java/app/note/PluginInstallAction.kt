/*
 * Installs a store plugin by its pluginId and reports the result in a Toast. Because the class is
 * a suspend function type, a launcher can run it directly. invoke ignores the scope it receives
 * and calls install.
 */
package app.note

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.plugin.PluginLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 从插件广场安装插件, 按成功/失败显示 Toast, 最后清掉 installing 标志。
 */
internal class PluginInstallAction(
    private val context: Context,
    private val plugin: PlazaItem,
    private val installingState: MutableState<PlazaItem?>
) : suspend (CoroutineScope) -> Unit {
    /** As LaunchAction starts it: launched as a coroutine block (the continuation argument is unused). */
    constructor(context: Context, plugin: PlazaItem, installingState: MutableState<PlazaItem?>, continuation: Continuation<*>?) : this(context, plugin, installingState)

    override suspend fun invoke(scope: CoroutineScope) = install()

    suspend fun install() {
        PluginLoader.installFromStore(context, plugin.pluginId)
            .onSuccess {
                Toast.makeText(context, "已安装：${plugin.name}", Toast.LENGTH_SHORT).show()
            }
            .onFailure { e ->
                Toast.makeText(
                    context,
                    "安装失败：" + (e.message ?: "网络错误"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        // This runs after either outcome's Toast, so the item marked as installing is cleared once
        // the attempt ends.
        installingState.value = null
    }
}
