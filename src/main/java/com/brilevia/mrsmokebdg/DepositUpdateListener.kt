/*
 * Takes the result of a registration lookup and writes the new deposit flag and balance into the
 * first matching document, along with a server-side timestamp. A successful write is logged by
 * DepositUpdateSuccessCallback, and a failure is logged here. When no document matches, nothing is
 * written and only a warning is logged.
 */
package com.brilevia.mrsmokebdg

import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.QuerySnapshot

internal class DepositUpdateListener(
            private val deposit: Boolean,
            private val balance: Double,
            private val phone: String
        ) : (QuerySnapshot) -> Unit {
            override fun invoke(querySnapshot: QuerySnapshot) {
                if (!querySnapshot.isEmpty) {
                    val doc = querySnapshot.documents[0]
                    val existingDeposit = doc.getBoolean("deposit") ?: false
                    // Never downgrade deposit status from true to false
                    val finalDeposit = if (existingDeposit) true else deposit
                    val updates = hashMapOf<String, Any>(
                        "deposit" to finalDeposit,
                        "balance" to balance,
                        "balanceUpdatedAt" to FieldValue.serverTimestamp()
                    )
                    doc.reference.update(updates)
                        .addOnSuccessListener(DepositUpdateSuccessCallback(finalDeposit, balance, doc))
                        .addOnFailureListener { e ->
                            Log.e("MrSmokeTracker", "Failed to update deposit in Firestore: ${e.message}", e)
                        }
                } else {
                    Log.w("MrSmokeTracker", "No registration doc found to update deposit for $phone")
                }
            }
        }
