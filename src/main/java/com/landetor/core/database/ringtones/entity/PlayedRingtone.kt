/*
 * Records that a ringtone was played. The ringtoneId key allows only one row per ringtone.
 */
package com.landetor.core.database.ringtones.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "played_ringtones_table")
class PlayedRingtone(@PrimaryKey
                     var ringtoneId: String = "")
