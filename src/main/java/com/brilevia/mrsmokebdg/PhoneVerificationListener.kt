/*
 * Turns a Firestore lookup for a phone number into a verification answer. Any matching document
 * counts as verified, which adds the number to MainActivity's cache and persists it through
 * saveVerifiedPhone. The result is sent to the page in every case.
 */
package com.brilevia.mrsmokebdg

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot

internal class PhoneVerificationListener(
            private val phone: String,
            private val activity: MainActivity
        ) : (QuerySnapshot) -> Unit {
            override fun invoke(querySnapshot: QuerySnapshot) {
                val exists = !querySnapshot.isEmpty
                Log.d("MrSmokeTracker", "Firestore verification for $phone: exists=$exists (docs=${querySnapshot.size()})")
                if (exists) {
                    // Phone confirmed in Firestore — cache it locally
                    activity.verifiedNumbersCache.add(phone)
                    activity.saveVerifiedPhone(phone)
                }
                activity.notifyJsVerificationResult(phone, exists)
            }
        }
