/*
 * Reads the "deposit" flag from the first document of a query result and sends it to MainActivity
 * through notifyJsDepositStatus, logging it with the phone that was queried.
 */
package com.brilevia.mrsmokebdg

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot

internal class CheckDepositStatusListener(
            private val phone: String,
            private val activity: MainActivity
        ) : (QuerySnapshot) -> Unit {
            override fun invoke(querySnapshot: QuerySnapshot) {
                if (!querySnapshot.isEmpty) {
                    // Any further matching documents are ignored, and a missing field counts as
                    // false.
                    val deposit = querySnapshot.documents[0].getBoolean("deposit") ?: false
                    Log.d("MrSmokeTracker", "Deposit status for $phone: $deposit")
                    activity.notifyJsDepositStatus(deposit)
                } else {
                    Log.d("MrSmokeTracker", "Deposit status query: No document found for $phone")
                    // An empty result reaches the page the same way as a stored false.
                    activity.notifyJsDepositStatus(false)
                }
            }
        }
