/*
 * Starts the app: on creation it sets the shared application context once, puts a CrashHandler in
 * front of the current default handler, enables edge-to-edge and shows ChapterInfo.mainContent;
 * volume keys go to AppFlags.channel while AppFlags is initialized and enabled.
 */
package com.telvanix.reader

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import N1.ChapterInfo
import N1.CrashHandler
import app.reader.AppFlags
import app.input.AppHolder

/**
 * App 启动 Activity。
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化全局 context —— 让 AppHolder / CrashHandler 等工具能拿到 application context
        val application = getApplication()
        // Kept if already set, so a recreated Activity leaves the first context in place.
        if (AppHolder.context == null) {
            AppHolder.context = application.getApplicationContext()
        }

        // 安装崩溃兜底
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The type check stops repeated onCreate calls from stacking handlers; the previous
        // default is passed to the new one.
        if (defaultHandler !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(defaultHandler, this))
        }

        // edge-to-edge：让 app 内容对接系统 inset
        enableEdgeToEdge()

        setContent(content = ChapterInfo.mainContent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 开启时由 AppFlags 接管音量键
        if (AppFlags.initialized &&
            AppFlags.enabled &&
            (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            AppFlags.channel.handleVolumeKey(keyCode)
            // Returning true consumes the key, so the default volume handling is skipped.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
