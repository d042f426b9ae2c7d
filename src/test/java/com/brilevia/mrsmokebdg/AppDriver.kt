package com.brilevia.mrsmokebdg

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity from the launcher intent of the manifest, as the device would. */
fun startApp(): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Plays the hidden WebView's part: the config URL finished loading and its page shows [text]. */
fun MainActivity.serveConfig(text: String) {
    val hidden = hiddenWebView!!
    shadowOf(hidden).webViewClient.onPageFinished(hidden, getString(R.string.config_url))
    shadowOf(hidden).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(text))
    idle()
}

/** Plays the main WebView's part: its page finished loading. */
fun MainActivity.finishPage() = shadowOf(binding.webView).webViewClient.onPageFinished(binding.webView, webUrl)

/** Goes on to the web content through an enabled config with no update. */
fun MainActivity.openWeb(): MainActivity {
    serveConfig("""{"app_enabled": true, "latest_version_code": 1}""")
    finishPage()
    return this
}

val MainActivity.webUrl: String? get() = shadowOf(binding.webView).lastLoadedUrl

val MainActivity.lastScript: String? get() = shadowOf(binding.webView).lastEvaluatedJavascript

fun MainActivity.bridge() =
    shadowOf(binding.webView).getJavascriptInterface("MrSmokeTracker") as RegistrationTrackerBridge

/** Plays a failed load of [url] in this WebView's main frame. */
fun WebView.failMainFrame(url: String) {
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }
    shadowOf(this).webViewClient.onReceivedError(this, request, error)
}

fun registration(phone: String): DocumentSnapshot? {
    var found: DocumentSnapshot? = null
    FirebaseFirestore.getInstance().collection("registrations").whereEqualTo("phone", phone).get()
        .addOnSuccessListener { found = it.documents.firstOrNull() }
    idle()
    return found
}
