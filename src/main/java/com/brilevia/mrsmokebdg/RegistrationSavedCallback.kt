/*
 * Runs after a registration write succeeds: it persists the phone, adds it to the in-memory
 * verified cache, plays the registration sound and shows a short toast confirming the save.
 */
package com.brilevia.mrsmokebdg

import android.util.Log
import android.widget.Toast

internal class RegistrationSavedCallback(
            private val phone: String,
            private val activity: MainActivity
        ) : (Void?) -> Unit {
            override fun invoke(result: Void?) {
                Log.d("MrSmokeTracker", "Registered successfully! Document: $phone")
                activity.saveVerifiedPhone(phone)
                activity.verifiedNumbersCache.add(phone)
                activity.playHomeSoundOnRegistrationSuccess()
                Toast.makeText(activity, "Phone $phone saved to database!", Toast.LENGTH_SHORT).show()
            }
        }
