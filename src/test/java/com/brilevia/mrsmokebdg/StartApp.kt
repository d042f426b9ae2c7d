package com.brilevia.mrsmokebdg

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** `mvn -B test -Dtest=StartApp [-Dconfig=FILE]`: starts the app and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = startApp()
        show(app)
        val config = System.getProperty("config")
        if (config != null) {
            app.serveConfig(File(config).readText())
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        }
        if (app.webUrl != null) app.finishPage()
        show(app)
    }

    private fun show(app: MainActivity) {
        val b = app.binding
        val screens = listOf("loading" to b.layoutLoading, "maintenance" to b.layoutAppOff,
            "update" to b.layoutUpdate, "load error" to b.layoutError)
        val (name, root) = screens.firstOrNull { it.second.visibility == View.VISIBLE }
            ?: ("web content, ${app.webUrl}" to b.root)
        println("Screen: $name")
        texts(root).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
