/*
 * Logs a finished Firestore deposit update with the deposit value and balance that were written
 * and the id of the updated document. The Void? result is not used.
 */
package com.brilevia.mrsmokebdg

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot

internal class DepositUpdateSuccessCallback(
                    private val finalDeposit: Boolean,
                    private val balance: Double,
                    private val doc: DocumentSnapshot
                ) : (Void?) -> Unit {
                    override fun invoke(result: Void?) {
                        Log.d("MrSmokeTracker", "Firestore deposit updated to $finalDeposit (balance: $balance) for doc ${doc.id}")
                    }
                }
