package com.brilevia.mrsmokebdg

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private fun MainActivity.home() = getString(R.string.home_url)

    private fun MainActivity.pullDown() {
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 600f)) {
            binding.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun configPageLeadsOnAndOtherPagesAreIgnored() {
        val app = startApp()
        assertEquals(View.VISIBLE, app.binding.layoutLoading.visibility)
        assertEquals(app.getString(R.string.config_url), shadowOf(app.hiddenWebView).lastLoadedUrl)
        app.serveConfig("<h1>Welcome</h1>")
        assertNotNull(app.hiddenWebView)
        assertNull(app.webUrl)

        app.serveConfig("""{"app_enabled": true, "latest_version_code": 1}""")
        assertNull(app.hiddenWebView)
        assertEquals(app.home(), app.webUrl)
    }

    @Test
    fun badConfigLoadErrorAndTimeoutFallBackToWeb() {
        val badJson = startApp()
        badJson.serveConfig("""{"app_enabled": fals""")
        assertEquals(badJson.home(), badJson.webUrl)

        val loadError = startApp()
        loadError.hiddenWebView!!.failMainFrame(loadError.getString(R.string.config_url))
        assertEquals(loadError.home(), loadError.webUrl)

        val timeout = startApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(timeout.hiddenWebView)
        assertEquals(timeout.home(), timeout.webUrl)
    }

    @Test
    fun maintenanceScreenShowsMessageAndRefreshChecksAgain() {
        val app = startApp()
        app.serveConfig("""{"app_enabled": false, "maintenance_message": "Back at noon"}""")
        assertEquals(View.VISIBLE, app.binding.layoutAppOff.visibility)
        assertEquals(View.GONE, app.binding.layoutLoading.visibility)
        assertEquals("Back at noon", app.binding.tvAppOffMessage.text.toString())
        assertNull(app.webUrl)

        app.binding.btnRefreshAppOff.performClick()
        assertEquals(View.VISIBLE, app.binding.layoutLoading.visibility)
        app.serveConfig("""{"app_enabled": true}""")
        assertEquals(app.home(), app.webUrl)
    }

    @Test
    fun updateScreenOffersLaterUnlessMandatory() {
        val app = startApp()
        app.serveConfig("""{"app_enabled": true, "latest_version_code": 2, "latest_version_name": "2.0", "changelog": "Faster"}""")
        assertEquals(View.VISIBLE, app.binding.layoutUpdate.visibility)
        assertTrue(app.binding.tvUpdateVersion.text.contains("2.0"))
        assertEquals("Faster", app.binding.tvUpdateChangelog.text.toString())
        app.binding.btnUpdateLater.performClick()
        assertEquals(View.GONE, app.binding.layoutUpdate.visibility)
        assertEquals(app.home(), app.webUrl)

        val mandatory = startApp()
        mandatory.serveConfig("""{"app_enabled": true, "latest_version_code": 5, "is_mandatory": true}""")
        assertEquals(View.GONE, mandatory.binding.btnUpdateLater.visibility)
    }

    @Test
    fun updateNowDownloadsTheApkAndStartsTheInstaller() {
        val apk = ByteArray(50_000) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        val app = startApp()
        val url = "http://127.0.0.1:${server.address.port}/app.apk"
        app.serveConfig("""{"app_enabled": true, "latest_version_code": 2, "apk_url": "$url"}""")
        app.binding.btnUpdateNow.performClick()
        assertFalse(app.binding.btnUpdateNow.isEnabled)
        var installer: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { installer = it } != null }
        server.stop(0)

        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals("content", installer!!.data!!.scheme)
        assertArrayEquals(apk, app.contentResolver.openInputStream(installer!!.data!!)!!.readBytes())
        assertEquals(100, app.binding.progressUpdate.progress)

        app.binding.btnUpdateNow.performClick()
        waitFor { app.binding.btnUpdateNow.isEnabled }
        assertTrue(app.binding.tvUpdateStatus.text.contains("failed"))
        assertTrue(app.binding.btnUpdateNow.isEnabled)
    }

    @Test
    fun webContentLoadsRefreshesAndGoesBack() {
        val app = startApp()
        app.serveConfig("""{"app_enabled": true}""")
        val web = shadowOf(app.binding.webView)
        assertTrue(app.binding.webView.settings.javaScriptEnabled)
        assertNotNull(app.bridge())
        assertEquals(View.VISIBLE, app.binding.layoutLoading.visibility)
        app.finishPage()
        assertEquals(View.GONE, app.binding.layoutLoading.visibility)

        app.pullDown()
        assertEquals(1, web.reloadInvocations)
        web.setCanGoBack(true)
        @Suppress("DEPRECATION") app.onBackPressed()
        assertEquals(1, web.goBackInvocations)
    }

    @Test
    fun loadErrorShowsErrorScreenAndRetryReloads() {
        val app = startApp().openWeb()
        app.binding.webView.failMainFrame(app.home())
        assertEquals(View.VISIBLE, app.binding.layoutError.visibility)
        app.binding.btnRetry.performClick()
        assertEquals(View.GONE, app.binding.layoutError.visibility)
        assertEquals(1, shadowOf(app.binding.webView).reloadInvocations)
    }

    @Test
    fun pageTurnsSwipeRefreshOffAndOn() {
        val app = startApp().openWeb()
        app.bridge().setSwipeRefresh(false)
        app.pullDown()
        assertEquals(0, shadowOf(app.binding.webView).reloadInvocations)
        app.bridge().setSwipeRefresh(true)
        app.pullDown()
        assertEquals(1, shadowOf(app.binding.webView).reloadInvocations)
    }
}
