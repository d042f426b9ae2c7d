package com.brilevia.mrsmokebdg

import android.webkit.JavascriptInterface

/**
 * JavaScript interface that forwards events from the web page to MainActivity.
 *
 * String arguments are trimmed; calls with an empty phone number are ignored.
 * The optional callbacks are skipped when not set.
 */
class RegistrationTrackerBridge(
            private val onPhoneCaptured: (String) -> Unit,
            private val onRegisterAttempt: (String) -> Unit,
            private val onRegistrationConfirmedCallback: (String, String) -> Unit,
            private val onVerifyPhoneRequested: (String) -> Unit,
            private val onNavigateRegisterRequested: () -> Unit,
            private val onCheckDepositStatusRequested: () -> Unit,
            private val onSetSwipeRefreshRequested: ((Boolean) -> Unit)? = null,
            private val onDepositStatusUpdated: ((Boolean, Double) -> Unit)? = null,
            private val onRouteChangedCallback: ((String, String) -> Unit)? = null,
            private val onPlayAudioRequested: ((String) -> Unit)? = null
        ) {
            /**
             * Each method runs when the page calls it. Android invokes these on a WebView
             * background thread, not the main thread. The callbacks get that thread too.
             */
            @JavascriptInterface
            fun playAudio(audioType: String?) {
                // The type is normalised, so " Home " arrives as "home". Blank or null input is
                // dropped.
                val type = audioType?.trim()?.lowercase() ?: ""
                if (type.isNotEmpty()) {
                    onPlayAudioRequested?.invoke(type)
                }
            }

            @JavascriptInterface
            fun onPhoneInput(phone: String?) {
                val phoneValue = phone?.trim() ?: ""
                if (phoneValue.isNotEmpty()) {
                    onPhoneCaptured(phoneValue)
                }
            }

            @JavascriptInterface
            fun onRegisterClick(phone: String?) {
                val phoneValue = phone?.trim() ?: ""
                if (phoneValue.isNotEmpty()) {
                    onRegisterAttempt(phoneValue)
                }
            }

            @JavascriptInterface
            fun onRegistrationConfirmed(phone: String?, redirectUrl: String?) {
                // The URL is passed even when empty. Only the phone number gates the call.
                val url = redirectUrl?.trim() ?: ""
                val phoneValue = phone?.trim() ?: ""
                if (phoneValue.isNotEmpty()) {
                    onRegistrationConfirmedCallback(phoneValue, url)
                }
            }

            @JavascriptInterface
            fun verifyPhoneNumber(phone: String?) {
                val phoneValue = phone?.trim() ?: ""
                if (phoneValue.isNotEmpty()) {
                    onVerifyPhoneRequested(phoneValue)
                }
            }

            /**
             * Carries no arguments, so every call from the page is forwarded.
             */
            @JavascriptInterface
            fun openRegisterPage() {
                onNavigateRegisterRequested()
            }

            @JavascriptInterface
            fun checkDepositStatus() {
                onCheckDepositStatusRequested()
            }

            /**
             * Enables or disables swipe-to-refresh from JavaScript.
             */
            @JavascriptInterface
            fun setSwipeRefresh(enabled: Boolean) {
                // Does nothing when no handler was supplied, so pages may call it unconditionally.
                onSetSwipeRefreshRequested?.invoke(enabled)
            }

            /**
             * Reports the user's deposit status together with the balance.
             * @param deposit Whether the user has a deposit
             * @param balance The user's current balance
             */
            @JavascriptInterface
            fun updateDepositStatus(deposit: Boolean, balance: Double) {
                // The values are forwarded unchecked. No trimming or range test applies, so a
                // negative balance passes through.
                onDepositStatusUpdated?.invoke(deposit, balance)
            }

            /**
             * Called from JS when the page route changes.
             * @param hash The current location.hash value
             * @param href The current location.href value
             */
            @JavascriptInterface
            fun onRouteChanged(hash: String?, href: String?) {
                // Unlike the phone methods, empty values are still forwarded here. For example, a
                // page with no fragment reports "" as the hash.
                val hashVal = hash?.trim() ?: ""
                val hrefVal = href?.trim() ?: ""
                onRouteChangedCallback?.invoke(hashVal, hrefVal)
            }
        }
