/*
 * Click handler for the set-as buttons of the single-ringtone screen; type picks the target: 0
 * ringtone, 1 alarm, 2 notification, 3 contact, any other value download. Every branch logs the
 * click and prepares the view model, then passes three gates in order: set-as disabled shows the
 * permissions dialog, a non-free category starts the lock flow, and otherwise the choice is
 * recorded on the fragment and applied once permissions for that target are held. Only type 0 also
 * writes Logger events.
 */
package app.navargs

import android.view.View
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.download.SetAsType
import com.landetor.ringtones.ui.fragments.SingleRingtoneFragment
import app.ringtones.ui.SingleRingtoneViewModel
import logging.Logger

class SetAsClickListener(
    fragment: SingleRingtoneFragment,
    ringtoneUrl: String,
    name: String,
    type: Int
) : View.OnClickListener {
    /**
     * Captured in init from the primary constructor; type is read on every click to pick a branch.
     */
    private val fragment: SingleRingtoneFragment
    private val type: Int
    private val ringtoneUrl: String
    private val name: String

    init {
        this.fragment = fragment
        this.type = type
        this.ringtoneUrl = ringtoneUrl
        this.name = name
    }

    /**
     * Shorter constructor taking the url first; it fixes type at 0, the ringtone target.
     */
    constructor(
        ringtoneUrl: String,
        singleRingtoneFragment: SingleRingtoneFragment,
        name: String
    ) : this(
        singleRingtoneFragment, ringtoneUrl, name, 0
    )

    /**
     * Each branch repeats the click logging and prepare call before gating, so both run even when
     * the click ends in the dialog or the lock flow.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Logger.logEvent and Logger.logSetAs are called only in this ringtone branch.
                Logger.logEvent()
                fragment.logRingtoneClick()
                (fragment.viewModel as SingleRingtoneViewModel).prepare()
                var setAsType: SetAsType
                // Gate order matters: a disabled set-as wins over the lock check, and the lock
                // check applies only once data is loaded and no ad has been shown. Example: data
                // loaded, no ad, lock type not FREE leads to handleCategoryLock with nothing
                // recorded; the same with isDataLoaded false goes straight on to setting.
                if (!fragment.isSetAsEnabled) {
                    fragment.showPermissionsDialog()
                } else if (fragment.isDataLoaded && !fragment.isAdShown
                    && fragment.categoryLockType != CategoryLockTypeEnum.FREE.getValue()
                ) {
                    Logger.logEvent()
                    fragment.handleCategoryLock()
                } else {
                    // Url, name and target are stored on the fragment before the permission check,
                    // so they are already set when the permissions screen is opened.
                    setAsType = SetAsType.RINGTONE
                    fragment.lastClickedRingtoneUrl = ringtoneUrl
                    fragment.lastClickedRingtoneName = name
                    fragment.lastSetAsType = setAsType
                    Logger.logSetAs()
                    val viewModel = fragment.viewModel as SingleRingtoneViewModel
                    val activity = fragment.requireActivity()
                    // Permissions are checked per target type against the host activity;
                    // requireActivity throws if the fragment is not attached.
                    if (!viewModel.hasPermissions(activity, setAsType)) {
                        fragment.navigateToPermissions()
                    } else viewModel.setAsRingtone(ringtoneUrl, name)
                }
            }

            // Same gates as type 0 but without Logger calls; only the target and the view model
            // setter differ.
            1 -> {
                fragment.logRingtoneClick()
                (fragment.viewModel as SingleRingtoneViewModel).prepare()
                val setAsType: SetAsType
                if (!fragment.isSetAsEnabled) {
                    fragment.showPermissionsDialog()
                } else if (fragment.isDataLoaded && !fragment.isAdShown
                    && fragment.categoryLockType != CategoryLockTypeEnum.FREE.getValue()
                ) {
                    fragment.handleCategoryLock()
                } else {
                    setAsType = SetAsType.ALARM
                    fragment.lastClickedRingtoneUrl = ringtoneUrl
                    fragment.lastClickedRingtoneName = name
                    fragment.lastSetAsType = setAsType
                    val viewModel = fragment.viewModel as SingleRingtoneViewModel
                    val activity = fragment.requireActivity()
                    if (!viewModel.hasPermissions(activity, setAsType)) {
                        fragment.navigateToPermissions()
                    } else viewModel.setAsAlarm(ringtoneUrl, name)
                }
            }

            // Notification target; same flow as the alarm branch.
            2 -> {
                fragment.logRingtoneClick()
                (fragment.viewModel as SingleRingtoneViewModel).prepare()
                val setAsType: SetAsType
                if (!fragment.isSetAsEnabled) {
                    fragment.showPermissionsDialog()
                } else if (fragment.isDataLoaded && !fragment.isAdShown
                    && fragment.categoryLockType != CategoryLockTypeEnum.FREE.getValue()
                ) {
                    fragment.handleCategoryLock()
                } else {
                    setAsType = SetAsType.NOTIFICATION
                    fragment.lastClickedRingtoneUrl = ringtoneUrl
                    fragment.lastClickedRingtoneName = name
                    fragment.lastSetAsType = setAsType
                    val viewModel = fragment.viewModel as SingleRingtoneViewModel
                    val activity = fragment.requireActivity()
                    if (!viewModel.hasPermissions(activity, setAsType)) {
                        fragment.navigateToPermissions()
                    } else viewModel.setAsNotification(ringtoneUrl, name)
                }
            }

            // Contact target; the fragment itself is also passed to setAsContact.
            3 -> {
                fragment.logRingtoneClick()
                (fragment.viewModel as SingleRingtoneViewModel).prepare()
                val setAsType: SetAsType
                if (!fragment.isSetAsEnabled) {
                    fragment.showPermissionsDialog()
                } else if (fragment.isDataLoaded && !fragment.isAdShown
                    && fragment.categoryLockType != CategoryLockTypeEnum.FREE.getValue()
                ) {
                    fragment.handleCategoryLock()
                } else {
                    setAsType = SetAsType.CONTACT
                    fragment.lastClickedRingtoneUrl = ringtoneUrl
                    fragment.lastClickedRingtoneName = name
                    fragment.lastSetAsType = setAsType
                    val viewModel = fragment.viewModel as SingleRingtoneViewModel
                    val activity = fragment.requireActivity()
                    if (!viewModel.hasPermissions(activity, setAsType)) {
                        fragment.navigateToPermissions()
                    } else (fragment.viewModel as SingleRingtoneViewModel).setAsContact(
                        ringtoneUrl,
                        name,
                        fragment
                    )
                }
            }

            else -> {
                // Any type outside 0..3 lands here and downloads.
                fragment.logRingtoneClick()
                (fragment.viewModel as SingleRingtoneViewModel).prepare()
                val setAsType: SetAsType
                if (!fragment.isSetAsEnabled) {
                    fragment.showPermissionsDialog()
                } else if (fragment.isDataLoaded && !fragment.isAdShown
                    && fragment.categoryLockType != CategoryLockTypeEnum.FREE.getValue()
                ) {
                    fragment.handleCategoryLock()
                } else {
                    setAsType = SetAsType.DOWNLOAD
                    fragment.lastClickedRingtoneUrl = ringtoneUrl
                    fragment.lastClickedRingtoneName = name
                    fragment.lastSetAsType = setAsType
                    val viewModel = fragment.viewModel as SingleRingtoneViewModel
                    val activity = fragment.requireActivity()
                    // setAsDownload receives the name before the url, the reverse order of the
                    // other setters.
                    if (!viewModel.hasPermissions(activity, setAsType)) {
                        fragment.navigateToPermissions()
                    } else viewModel.setAsDownload(name, ringtoneUrl)
                }
            }
        }
    }
}
