package app.databinding3

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bestringtonesapps.coolringtones.ringtones.R

// The single ringtone screen's views under the names its fragment and callbacks read them by; the
// bindings keep the field names their Impls fill.

/** The player include (play button, spinner, length and seek row). */
val RingtoneDetailBinding.layoutControls: PlayButtonBinding get() = leftPanel

/** The set-as options include. */
val RingtoneDetailBinding.layoutSetAction: PlayerItemBinding get() = rightPanel
/**
 * includeSetAsOptions and layoutSetAction are one include.
 */
val RingtoneDetailBinding.includeSetAsOptions: PlayerItemBinding get() = rightPanel

/**
 * ivPlayPause and ringtoneImage both return playButton, and pbPlayPause and playLayout both return
 * progressBar.
 */
val PlayButtonBinding.ivPlayPause get() = playButton
val PlayButtonBinding.pbPlayPause get() = progressBar
/**
 * Looked up by id on every read. A missing id throws NullPointerException because the declared
 * type is non-null.
 */
val PlayButtonBinding.clLengthSeek: ConstraintLayout get() = root.findViewById(R.id.length_seek_wrap)
val PlayButtonBinding.tvDuration: TextView get() = root.findViewById(R.id.duration_text)

/**
 * These names and the per-option names below return the same views, so changes through either set
 * of names are shared.
 */
val PlayerItemBinding.llSetAsRingtone get() = rowLayout
val PlayerItemBinding.llSetAsContact get() = actionLayout
val PlayerItemBinding.llSetAsNotification get() = footerLayout
val PlayerItemBinding.llSetAsAlarm get() = detailsLayout
val PlayerItemBinding.llDownload get() = itemLayout
val PlayerItemBinding.downloadPopup get() = controlsLayout

// The older names FragmentEventCallback reads them by: per option its spinner, its icon and its check.
val PlayerItemBinding.ringtoneProgress get() = progressBar5
/**
 * Each option's spinner, button and check are three separate views; for example, alarm uses
 * progressBar2, pauseIcon and playIcon.
 */
val PlayerItemBinding.ringtoneButton get() = arrowIcon
val PlayerItemBinding.ringtoneIndicator get() = badgeIcon
val PlayerItemBinding.contactProgress get() = progressBar3
val PlayerItemBinding.contactButton get() = nextIcon
val PlayerItemBinding.contactIndicator get() = stopIcon
val PlayerItemBinding.notificationProgress get() = progressBar4
val PlayerItemBinding.notificationButton get() = iconImage
val PlayerItemBinding.notificationIndicator get() = thumbImage
val PlayerItemBinding.alarmProgress get() = progressBar2
val PlayerItemBinding.alarmButton get() = pauseIcon
val PlayerItemBinding.alarmIndicator get() = playIcon
val PlayerItemBinding.downloadProgress get() = progressBar1
val PlayerItemBinding.downloadButton get() = shuffleIcon
val PlayerItemBinding.downloadIndicator get() = prevIcon

/** The popup's click collider behind the download popup. */
val RingtoneDetailBinding.popupBackground: ConstraintLayout get() = containerLayout
/**
 * These are the same views as ivPlayPause and pbPlayPause.
 */
val PlayButtonBinding.ringtoneImage get() = playButton
val PlayButtonBinding.playLayout get() = progressBar
