/*
 * Caps impressions per ad type within a one-hour window, storing the count and the window start in
 * shared preferences under keys prefixed by the type name. Only incrementNumberOfImpressions
 * raises the count, while checkIfImpressionIsAllowed reads it and opens a new zeroed window once
 * an hour has passed.
 */
package com.landetor.core.firebase.json.dataclasses

import androidx.annotation.Keep

import java.util.Date

import prefs.SharedPrefsManager

class AdsCap(
    private val adCapType: AdCapType,
    private val getMaxNumOfImpressions: (adCapType: AdCapType) -> Int,
    private val sharedPrefsManager: SharedPrefsManager,
) {
    /**
     * Keys carry no separator, e.g. "SET_AScap_num_of_impressions".
     */
    private val prefsKeyForNumOfImpressions =
        adCapType.name + "cap_num_of_impressions"

    private val prefsKeyForReferentTime =
        adCapType.name + "cap_referent_time"

    @Keep
    enum class AdCapType(val type: Int, val span: Int) {
        SET_AS(0, 1),
        ON_RESUME(1, 2),
        CATEGORY_UNLOCK(2, 2);

        companion object {
            /**
             * Throws NoSuchElementException when no type has the given code.
             */
            fun valueOf(value: Int): AdCapType = values().first {
                it.type == value
            }
        }
    }

    private fun resetNumOfImpressions() {
        sharedPrefsManager.prefs.edit()
            .putInt(prefsKeyForNumOfImpressions, 0)
            .apply()
    }

    private fun resetReferentTime() {
        sharedPrefsManager.prefs.edit()
            .putLong(prefsKeyForReferentTime, Date().time)
            .apply()
    }

    private fun returnNumOfImpressions(): Int =
        sharedPrefsManager.prefs.getInt(prefsKeyForNumOfImpressions, 0)

    private fun returnReferentTime(): Long =
        sharedPrefsManager.prefs.getLong(prefsKeyForReferentTime, 0)

    fun checkIfImpressionIsAllowed(): Boolean {
        // Start a new one-hour window once the previous one has elapsed
        if (Date().time - returnReferentTime() > 3600000L) {
            resetReferentTime()
            resetNumOfImpressions()

            return true
        }

        // With a maximum of 2, counts 0 and 1 pass and 2 fails until the window resets.
        return returnNumOfImpressions() < getMaxNumOfImpressions(adCapType)
    }

    fun incrementNumberOfImpressions() {
        sharedPrefsManager.prefs.edit().putInt(
            prefsKeyForNumOfImpressions,
            returnNumOfImpressions() + 1
        ).apply()
    }
}
