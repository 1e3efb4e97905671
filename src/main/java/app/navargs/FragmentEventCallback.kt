/*
 * Routes observed values into SearchFragment and SingleRingtoneFragment through one function
 * object whose kind, fixed at construction, picks the handler that each invoke runs. Kinds 0 and 1
 * turn search list events into navigation actions. Kinds 2 and 3 drive the set-as and download
 * buttons of the ringtone detail binding, and 4, 6, 8 and 10 handle unlock results, player state,
 * the title and the lock type. Kinds 5, 7, 9 and any other number take a Boolean and pass it to
 * handleBooleanState, which switches on kind again. Each branch casts the value and the receiver
 * unchecked, so both must match the kind.
 */
package app.navargs

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.databinding3.RingtoneDetailBinding
import app.unlock.CategoryUnlockedDialog
import app.event.CategoryUnlockEvent
import app.event.ErrorGettingDataEvent
import logging.Logger
import app.navigation.AdsRegistry
import app.navigation.InteractionBlockedState
import app.navigation.InteractionDisabledState
import com.landetor.ringtones.ui.viewmodels.SingleRingtoneViewModel
import com.bestringtonesapps.coolringtones.R
import com.landetor.common.ui.base.BaseDialogClass.Companion.DialogTags
import app.rewarded.CategoryUnlockResult as RewordedVideoResult
import app.rewarded.CategoryUnlockResult as RewordedVideoUIStates
import ringtone.DownloadSoundState
import com.landetor.core.download.SetAsType
import app.player.PlaybackState as ExoPlayerState
import com.landetor.ringtones.ui.fragments.SearchFragment
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.analytics.events.OpenCategoryEvent as CategoryListViewEvent
import app.analytics.events.OpenRingtoneEvent
import app.analytics.events.RingtoneListViewEvent
import app.databinding3.alarmButton
import app.databinding3.alarmIndicator
import app.databinding3.alarmProgress
import app.databinding3.contactButton
import app.databinding3.contactIndicator
import app.databinding3.contactProgress
import app.databinding3.downloadButton
import app.databinding3.downloadIndicator
import app.databinding3.downloadPopup
import app.databinding3.downloadProgress
import app.databinding3.notificationButton
import app.databinding3.notificationIndicator
import app.databinding3.notificationProgress
import app.databinding3.playLayout
import app.databinding3.popupBackground
import app.databinding3.ringtoneButton
import app.databinding3.ringtoneImage
import app.databinding3.ringtoneIndicator
import app.databinding3.ringtoneProgress

// Function references to SearchFragment and SingleRingtoneFragment callbacks; kind selects the target.
class FragmentEventCallback(
    private val receiver: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts o and receiver to the types its kind expects, so a mismatch throws
     * ClassCastException instead of being skipped, and every branch returns Unit. For example,
     * kind 10 with o = 3 sets categoryLockType to 3, but kind 10 with a Boolean throws.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val event = o as CategoryListViewEvent
            val fragment = receiver as SearchFragment
            when (event) {
                is CategoryListViewEvent -> {
                    // The five fragment fields are filled first and then passed to the action in
                    // this order: id, name text, number_of_ringtones, image_url, category_color.
                    // They keep the last opened category's values after navigation.
                    fragment.pendingQuery = event.category.category.id
                    fragment.pendingHint = event.category.catName.catName.toString()
                    fragment.searchViewMargin = event.category.category.number_of_ringtones
                    fragment.previousQuery = event.category.category.image_url
                    fragment.previousHint = event.category.category.category_color
                    val action = SearchToRingtonesAction(
                        fragment.pendingQuery,
                        fragment.pendingHint,
                        fragment.searchViewMargin,
                        fragment.previousQuery,
                        fragment.previousHint
                    )
                    fragment.findNavController().navigate(action)
                }

                else -> {}
            }
            Unit
        }

        1 -> {
            // Only OpenRingtoneEvent navigates, handing its full ringtone data to the action;
            // every other RingtoneListViewEvent subtype is ignored.
            val event = o as RingtoneListViewEvent
            val fragment = receiver as SearchFragment
            when (event) {
                is OpenRingtoneEvent -> {
                    val ringtoneFullData = event.ringtoneFullData
                    val action = SearchToSingleRingtoneAction(ringtoneFullData)
                    fragment.findNavController().navigate(action)
                }

                else -> {}
            }
            Unit
        }

        2 -> {
            // Started, Finished and Error each update the button panel; any other
            // DownloadSoundState, such as Idle, changes nothing.
            val event = o as DownloadSoundState
            val fragment = receiver as SingleRingtoneFragment
            if (event is DownloadSoundState.Started) {
                // Interaction is set to InteractionBlockedState for the whole download and is only
                // set to InteractionDisabledState again on Finished or Error.
                AdsRegistry.interactionState.setValue(InteractionBlockedState)
                // lastSetAsType picks which progress and button pair is swapped, and Finished
                // reads the same field to swap it back, so it must not change between the two
                // states. INVISIBLE keeps the button's layout space, so the panel does not shift
                // while the spinner shows.
                when (fragment.lastSetAsType) {
                    SetAsType.RINGTONE -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneProgress.visibility =
                            View.VISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneButton.visibility =
                            View.INVISIBLE
                    }

                    SetAsType.CONTACT -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.contactProgress.visibility =
                            View.VISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.contactButton.visibility =
                            View.INVISIBLE
                    }

                    SetAsType.ALARM -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.alarmProgress.visibility =
                            View.VISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.alarmButton.visibility =
                            View.INVISIBLE
                    }

                    SetAsType.NOTIFICATION -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.notificationProgress.visibility =
                            View.VISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.notificationButton.visibility =
                            View.INVISIBLE
                    }

                    SetAsType.DOWNLOAD -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.downloadProgress.visibility =
                            View.VISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.downloadButton.visibility =
                            View.INVISIBLE
                    }

                    else -> Logger.logUnknownState()
                }
            } else if (event is DownloadSoundState.Finished) {
                // Finished reverses the Started swap for the same type; only DOWNLOAD can also
                // show the one-time location popup.
                when (fragment.lastSetAsType) {
                    SetAsType.RINGTONE -> {
                        (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneProgress.visibility =
                            View.INVISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneButton.visibility =
                            View.VISIBLE
                    }

                    SetAsType.CONTACT -> {
                        (fragment.binding as RingtoneDetailBinding).rightPanel.contactProgress.visibility =
                            View.INVISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.contactButton.visibility =
                            View.VISIBLE
                    }

                    SetAsType.ALARM -> {
                        (fragment.binding as RingtoneDetailBinding).rightPanel.alarmProgress.visibility =
                            View.INVISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.alarmButton.visibility =
                            View.VISIBLE
                    }

                    SetAsType.NOTIFICATION -> {
                        (fragment.binding as RingtoneDetailBinding).rightPanel.notificationProgress.visibility =
                            View.INVISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.notificationButton.visibility =
                            View.VISIBLE
                    }

                    SetAsType.DOWNLOAD -> {
                        Logger.logInfo()
                        (fragment.binding as RingtoneDetailBinding).rightPanel.downloadProgress.visibility =
                            View.INVISIBLE
                        (fragment.binding as RingtoneDetailBinding).rightPanel.downloadButton.visibility =
                            View.VISIBLE
                        // The flag is kept in a private preferences file named after the app's
                        // package, under the key the fragment supplies.
                        val sharedPreferences = fragment.requireContext()
                            .getSharedPreferences(fragment.requireContext().packageName, Context.MODE_PRIVATE)
                        val key = fragment.downloadPopupShownPrefsKey
                        // The download location popup is shown only once
                        if (!sharedPreferences.getBoolean(key, false)) {
                            // The flag is written with apply, which is asynchronous, before the
                            // popup is built, so the popup appears at most once even if the later
                            // steps fail.
                            sharedPreferences.edit().putBoolean(key, true).apply()
                            // Below API level 29 the text template gets {{FILE_PATH}} replaced, so
                            // a package named a.b shows "a.b/Ringtones". Then the background and
                            // popup become visible and the popup fades from alpha 0 to 1 over 200
                            // ms; setListener(null) drops any listener that an earlier animation
                            // on that view left on its animator.
                            if (Build.VERSION.SDK_INT < 29) {
                                val view = (fragment.binding as RingtoneDetailBinding).rightPanel.popupText
                                val string = fragment.requireContext().resources
                                    .getString(R.string.download_finished_popup_text_older_versions)
                                view.text = string.replace(
                                    "{{FILE_PATH}}",
                                    fragment.requireContext().packageName + "/Ringtones"
                                )
                            } else {
                                (fragment.binding as RingtoneDetailBinding).rightPanel.popupText.text =
                                    fragment.requireContext().resources
                                        .getString(R.string.download_finished_popup_text)
                            }
                            (fragment.binding as RingtoneDetailBinding).popupBackground.visibility =
                                View.VISIBLE
                            (fragment.binding as RingtoneDetailBinding).rightPanel.downloadPopup.alpha = 0.0f
                            (fragment.binding as RingtoneDetailBinding).rightPanel.downloadPopup.visibility =
                                View.VISIBLE
                            (fragment.binding as RingtoneDetailBinding).rightPanel.downloadPopup.animate()
                                .alpha(1.0f).setDuration(200L).setListener(null)
                        }
                    }

                    else -> Logger.logUnknownState()
                }
                (fragment.viewModel as SingleRingtoneViewModel).downloadState.setValue(DownloadSoundState.Idle)
                // The download state is first set back to Idle, and then interaction leaves the
                // blocked state set on Started.
                AdsRegistry.interactionState.setValue(InteractionDisabledState)
                // For CONTACT neither call runs here. For every other type both run, with
                // resetSetAsButtons before onSetAsCompleted.
                if (fragment.lastSetAsType != SetAsType.CONTACT) {
                    fragment.resetSetAsButtons()
                }
                if (fragment.lastSetAsType != SetAsType.CONTACT) {
                    fragment.onSetAsCompleted()
                }
            } else if (event is DownloadSoundState.Error) {
                // Error does not consult lastSetAsType, so all five progress views are hidden and
                // all five buttons shown whichever type failed.
                Logger.logInfo()
                (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneProgress.visibility =
                    View.INVISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.contactProgress.visibility =
                    View.INVISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.alarmProgress.visibility =
                    View.INVISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.notificationProgress.visibility =
                    View.INVISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.downloadProgress.visibility =
                    View.INVISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneButton.visibility =
                    View.VISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.contactButton.visibility =
                    View.VISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.alarmButton.visibility =
                    View.VISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.notificationButton.visibility =
                    View.VISIBLE
                (fragment.binding as RingtoneDetailBinding).rightPanel.downloadButton.visibility =
                    View.VISIBLE
                (fragment.viewModel as SingleRingtoneViewModel).downloadState.setValue(DownloadSoundState.Idle)
                AdsRegistry.interactionState.setValue(InteractionDisabledState)
                fragment.resetSetAsButtons()
                // Each lambda builds a new FragmentCallback, with kind 17 or 18, only when the
                // dialog runs it and invokes it with null. The third argument is passed as true.
                fragment.dialogViewModel.dialogEvent.setValue(
                    ErrorGettingDataEvent(
                        { FragmentCallback(fragment, 17)(null) },
                        { FragmentCallback(fragment, 18)(null) },
                        true
                    )
                )
            }
            Unit
        }

        3 -> {
            // The indicator for the chosen type becomes visible. NONE, like any type not listed,
            // falls to the else branch, which only logs.
            val type = o as SetAsType
            val fragment = receiver as SingleRingtoneFragment
            val setAsType = type
            when (setAsType) {
                SetAsType.RINGTONE -> (fragment.binding as RingtoneDetailBinding).rightPanel.ringtoneIndicator.visibility =
                    View.VISIBLE

                SetAsType.CONTACT -> (fragment.binding as RingtoneDetailBinding).rightPanel.contactIndicator.visibility =
                    View.VISIBLE

                SetAsType.ALARM -> (fragment.binding as RingtoneDetailBinding).rightPanel.alarmIndicator.visibility =
                    View.VISIBLE

                SetAsType.NOTIFICATION -> {
                    (fragment.binding as RingtoneDetailBinding).rightPanel.notificationIndicator.visibility =
                        View.VISIBLE
                    Logger.logUnknownState()
                }

                SetAsType.DOWNLOAD -> {
                    (fragment.binding as RingtoneDetailBinding).rightPanel.downloadIndicator.visibility =
                        View.VISIBLE
                    Logger.logUnknownState()
                }

                else -> Logger.logUnknownState()
            }
            // NONE is written back only when the value was something else, so a NONE value passes
            // through with no further write.
            if (setAsType != SetAsType.NONE) {
                (fragment.viewModel as SingleRingtoneViewModel).typeOfSetAsType.setValue(SetAsType.NONE)
            }
            Unit
        }

        4 -> {
            val state = o as RewordedVideoUIStates
            val fragment = receiver as SingleRingtoneFragment
            when (state) {
                // Only the Reworded state acts; all other results are ignored.
                RewordedVideoResult.Reworded -> {
                    Logger.logInfo()
                    val dialog = CategoryUnlockedDialog()
                    val args = Bundle()
                    // The dialog receives the category name and image URL under the keys
                    // "categoryName" and "categoryImage", set as its arguments before it is shown.
                    args.putString(
                        "categoryName",
                        fragment.categoryFullData.catName.catName.toString()
                    )
                    args.putString(
                        "categoryImage",
                        fragment.categoryFullData.category.image_url
                    )
                    dialog.arguments = args
                    dialog.show(
                        fragment.childFragmentManager,
                        DialogTags.CategoryUnlockedDialog.toString()
                    )
                    // After the dialog is shown, a CategoryUnlockEvent is posted and the category
                    // named by sourceName is marked as not locked (false).
                    fragment.dialogViewModel.dialogEvent.setValue(CategoryUnlockEvent.INSTANCE)
                    (fragment.viewModel as SingleRingtoneViewModel).updateCategoryLockState(fragment.sourceName, false)
                }

                else -> {}
            }
            Unit
        }

        5 -> {
            // handleBooleanState switches on kind again, so this lands in its kind 5 branch.
            handleBooleanState(o as Boolean)
            Unit
        }

        6 -> {
            val playerState = o as ExoPlayerState
            val fragment = receiver as SingleRingtoneFragment
            // PREPARING clears the image and shows playLayout, while PLAYING shows the stop icon
            // and hides it. BUFFERING, READY, ERROR, PAUSED and STOPPED all call resetPlayButton,
            // and any other state does nothing.
            when (playerState) {
                ExoPlayerState.PREPARING -> {
                    (fragment.binding as RingtoneDetailBinding).leftPanel.ringtoneImage.setImageDrawable(
                        null
                    )
                    (fragment.binding as RingtoneDetailBinding).leftPanel.playLayout.visibility =
                        View.VISIBLE
                }

                ExoPlayerState.BUFFERING -> {
                    fragment.resetPlayButton()
                }

                ExoPlayerState.READY -> {
                    fragment.resetPlayButton()
                }

                ExoPlayerState.ERROR -> {
                    fragment.resetPlayButton()
                }

                ExoPlayerState.PLAYING -> {
                    (fragment.binding as RingtoneDetailBinding).leftPanel.ringtoneImage.setImageResource(
                        R.drawable.ic_single_ringtone_stop
                    )
                    (fragment.binding as RingtoneDetailBinding).leftPanel.playLayout.visibility =
                        View.INVISIBLE
                }

                ExoPlayerState.PAUSED -> {
                    fragment.resetPlayButton()
                }

                ExoPlayerState.STOPPED -> {
                    fragment.resetPlayButton()
                }

                else -> {}
            }
            Unit
        }

        7 -> {
            handleBooleanState(o as Boolean)
            Unit
        }

        8 -> {
            val s = o as String
            val fragment = receiver as SingleRingtoneFragment
            // A null premium value counts as not premium because of the == true check. Non-premium
            // users see the duration of the companion's lastUsedRingtone instead of s.
            if ((fragment.viewModel as SingleRingtoneViewModel).isUserPremium().value == true) {
                (fragment.binding as RingtoneDetailBinding).titleText.text =
                    s
            } else {
                (fragment.binding as RingtoneDetailBinding).titleText.text =
                    SingleRingtoneFragment.lastUsedRingtone.ringtone.duration
            }
            Unit
        }

        9 -> {
            handleBooleanState(o as Boolean)
            Unit
        }

        10 -> {
            // Going through Number accepts any boxed numeric type: a Long 2 becomes 2, and a
            // Double 3.7 is truncated to 3.
            val intValue = (o as Number).toInt()
            val fragment = receiver as SingleRingtoneFragment
            fragment.categoryLockType = intValue
            Unit
        }

        else -> {
            // Every kind not listed above, including negative numbers and 11 or more, is treated
            // as a Boolean and ends in the isAdShown branch.
            handleBooleanState(o as Boolean)
            Unit
        }
    }

    /**
     * Invoke calls this only for kinds 5, 7 and 9 and for unlisted kinds, so each kind maps to the
     * same branch in both switches.
     */
    fun handleBooleanState(z: Boolean) {
        when (kind) {
            5 -> {
                val fragment = receiver as SingleRingtoneFragment
                if (z) {
                    // The toast appears only on true; requireActivity throws IllegalStateException
                    // if the fragment is no longer attached.
                    Toast.makeText(
                        fragment.requireActivity(),
                        R.string.added_to_favorites_toast,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            7 -> {
                // executePendingBindings applies the new isFavorite value to the views at once
                // instead of on the next frame.
                val fragment = receiver as SingleRingtoneFragment
                (fragment.binding as RingtoneDetailBinding).isFavorite = z
                (fragment.binding as RingtoneDetailBinding).executePendingBindings()
            }

            // The value is stored inverted: true gives isDataLoaded false.
            9 -> {
                (receiver as SingleRingtoneFragment).isDataLoaded = !z
            }

            else -> {
                (receiver as SingleRingtoneFragment).isAdShown = z
            }
        }
    }
}
