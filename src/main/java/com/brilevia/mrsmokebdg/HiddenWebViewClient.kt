/*
 * A shared Ref.BooleanRef acts as a one-shot latch, so only the first decisive event takes effect:
 * either a page whose text holds the config or a main-frame load error. Each decisive path sets
 * the latch, removes the timeout runnable from the activity's root view and destroys the hidden
 * WebView before continuing. The fallback to proceedToWeb runs only while the main WebView has no
 * URL or shows about:blank, so a page that is already loaded is not replaced.
 */
package com.brilevia.mrsmokebdg

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Reads the remote config JSON from the hidden WebView's page text.
 * Pages without the "app_enabled" key are ignored. Once the config is read,
 * the hidden WebView is destroyed and the config is handed to MainActivity;
 * on parse or main-frame load errors it falls back to proceedToWeb().
 */
class HiddenWebViewClient(
            private val hasFinished: Ref.BooleanRef,
            private val activity: MainActivity,
            private val timeoutRunnable: Runnable,
            private val savedInstanceState: Bundle?
        ) : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.evaluateJavascript(
                    "(function(){ return document.body.innerText || document.body.textContent; })();"
                ) { result ->
                    if (hasFinished.element) return@evaluateJavascript

                    // Strip JS string wrapping from evaluateJavascript result
                    val clean = try {
                        // evaluateJavascript returns a JSON-encoded value, so
                        // "{\"app_enabled\":false}" decodes here to {"app_enabled":false}.
                        JSONTokener(result ?: "").nextValue().toString().trim()
                    } catch (e: Exception) {
                        // This fallback removes the outer quotes and unescapes only \" sequences,
                        // so other escapes such as \n stay as written.
                        result?.trim()?.removeSurrounding("\"")?.replace("\\\"", "\"") ?: ""
                    }

                    // Only treat this as a RemoteConfig if it contains the "app_enabled" key.
                    val looksLikeRemoteConfig = clean.contains("\"app_enabled\"")

                    if (!looksLikeRemoteConfig) {
                        // Not the config JSON — ignore this page.
                        return@evaluateJavascript
                    }

                    hasFinished.element = true
                    activity.binding.root.removeCallbacks(timeoutRunnable)
                    activity.destroyHiddenWebView()

                    try {
                        val json = JSONObject(clean)
                        // Missing keys take their defaults, so {"app_enabled":false} gives
                        // versionCode 1, versionName "1.0", an empty apkUrl and changelog, and
                        // isMandatory false.
                        val config = MainActivity.RemoteConfig(
                            enabled = json.optBoolean("app_enabled", true),
                            message = json.optString(
                                "maintenance_message",
                                "The app is temporarily offline. Please check back shortly."
                            ),
                            versionCode = json.optLong("latest_version_code", 1L),
                            versionName = json.optString("latest_version_name", "1.0"),
                            apkUrl = json.optString("apk_url", ""),
                            changelog = json.optString("changelog", ""),
                            isMandatory = json.optBoolean("is_mandatory", false)
                        )
                        activity.handleRemoteConfigResult(config, savedInstanceState)
                    } catch (e: Exception) {
                        // This happens when the text contains the key but is not one JSON object.
                        // The latch stays set, so no later page retries the parse.
                        e.printStackTrace()
                        if (activity.binding.webView.url.isNullOrEmpty() || activity.binding.webView.url == "about:blank") {
                            activity.proceedToWeb(savedInstanceState)
                        }
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources are ignored, and only a failure of the main document
                // ends the config load.
                if (request?.isForMainFrame == true && !hasFinished.element) {
                    hasFinished.element = true
                    activity.binding.root.removeCallbacks(timeoutRunnable)
                    activity.destroyHiddenWebView()
                    if (activity.binding.webView.url.isNullOrEmpty() || activity.binding.webView.url == "about:blank") {
                        activity.proceedToWeb(savedInstanceState)
                    }
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any certificate error aborts the load instead of proceeding.
                handler?.cancel()
            }
        }
