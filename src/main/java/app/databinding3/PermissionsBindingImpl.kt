/*
 * Binds the permissions screen layout to a fragment, activity and view model held by
 * PermissionsBindingBase. The constructor maps 27 view slots from the root, hands twenty of them
 * to the base, clears their tags, creates three numbered click callbacks and calls invalidateAll.
 * executeBindings then sets fixed string resources and the three button listeners. A click reaches
 * _internalCallbackOnClick with its callback number. The method logs three analytics events,
 * stores a request code on the view model and asks its permissionsManager to request that
 * permission. No observable fields are tracked, so only invalidateAll causes a rebind.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bestringtonesapps.coolringtones.R
import com.bestringtonesapps.coolringtones.ringtones.R as RingtonesR
import com.landetor.core.events.AppEventsHelper.AnalyticsType
import com.landetor.wallpapers.generated.callback.OnClickListener

/**
 * Implements OnClickListener.Listener so that all three generated click callbacks report back to
 * one method, distinguished by the integer passed to each.
 */
class PermissionsBindingImpl : PermissionsBindingBase, OnClickListener.Listener {

    // OnClickListener
    val mContactsClickCallback: View.OnClickListener
    val mSettingsClickCallback: View.OnClickListener
    val mStorageClickCallback: View.OnClickListener
    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces it with 8, the
     * only bit executeBindings tests.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a 27-slot array from the root. Slots 14 to 26 are placed by the ids in
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 27, null, sViewsWithIds))

    /**
     * Each cast must match the parameter order of the base constructor, or a ClassCastException is
     * thrown here. Slots 14 to 17, 19, 22 and 25 are mapped but not passed to the base.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(null, root, bindings[13] as Button, bindings[26] as Button, bindings[12] as TextView, bindings[9] as Button, bindings[23] as Button, bindings[0] as ConstraintLayout, bindings[24] as ConstraintLayout, bindings[10] as TextView, bindings[6] as TextView, bindings[21] as ConstraintLayout, bindings[4] as TextView, bindings[3] as TextView, bindings[18] as ConstraintLayout, bindings[11] as TextView, bindings[7] as TextView, bindings[2] as TextView, bindings[1] as TextView, bindings[5] as Button, bindings[20] as Button, bindings[8] as TextView) {
        // Clears the tags that mapping relied on, so they no longer sit on the bound views.
        contactsAllowButton.setTag(null)
        contactsTapAllowText.setTag(null)
        storageAllowButton.setTag(null)
        permissionsRoot.setTag(null)
        contactsTitle.setTag(null)
        storageTitle.setTag(null)
        systemSettingsDescription.setTag(null)
        systemSettingsTitle.setTag(null)
        contactsDescription.setTag(null)
        storageDescription.setTag(null)
        screenSubtitle.setTag(null)
        screenTitle.setTag(null)
        systemSettingsAllowButton.setTag(null)
        storageTapAllowText.setTag(null)
        // Storing this under R.id.dataBinding lets the binding be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this)
        // These numbers must match the branches in _internalCallbackOnClick: 3 is contacts, 1 is
        // system settings, 2 is storage.
        mContactsClickCallback = OnClickListener(this, 3)
        mSettingsClickCallback = OnClickListener(this, 1)
        mStorageClickCallback = OnClickListener(this, 2)
        // Marks bit 8 dirty and requests a rebind, so the first executeBindings applies all texts
        // and listeners.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reads and clears the flags in one locked step. An invalidateAll arriving during the
        // binding then sets fresh flags for the next pass instead of being wiped out afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Bit 8 is the only flag tested. For example, flags of 8 apply everything, while 0 (after
        // a pass already ran) changes nothing. Texts are resource ids, so they depend on no
        // variable.
        if ((dirtyFlags and 8L) != 0L) {
            contactsAllowButton.setOnClickListener(mContactsClickCallback)
            contactsAllowButton.setText(R.string.permissions_screen_allow_txt)
            contactsTapAllowText.setText(R.string.permissions_screen_tap_contacts_allow_txt)
            storageAllowButton.setOnClickListener(mStorageClickCallback)
            storageAllowButton.setText(R.string.permissions_screen_allow_txt)
            contactsTitle.setText(R.string.permissions_screen_contacts_txt)
            storageTitle.setText(R.string.permissions_screen_storage_txt)
            systemSettingsDescription.setText(R.string.permissions_change_system_settings_description)
            systemSettingsTitle.setText(R.string.permissions_change_system_settings_txt)
            contactsDescription.setText(R.string.permissions_screen_contacts_description)
            storageDescription.setText(R.string.permissions_screen_storage_description)
            screenSubtitle.setText(R.string.permissions_screen_subtitle)
            screenTitle.setText(R.string.permissions_screen_title)
            systemSettingsAllowButton.setOnClickListener(mSettingsClickCallback)
            systemSettingsAllowButton.setText(R.string.permissions_screen_allow_txt)
            storageTapAllowText.setText(R.string.permissions_screen_tap_storage_allow_txt)
        }
    }

    /**
     * Stays true from invalidateAll until executeBindings takes and clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    /**
     * Returns false because the layout observes no fields, so field changes never mark anything
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    // Listener Stub Implementations
    // callbacks implementations
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        //mContactsClickCallback
        if (i == 3) {
            // Fragment and activity are read from the base at click time and passed on as they
            // are. If viewModel is null, the click does nothing.
            val fragment = this.fragment
            val activity = this.activity
            val ringtonesViewModel = this.viewModel
            if (ringtonesViewModel != null) {
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_contacts_allow_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_all_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "please_allow_screen_imp")
                // Contacts uses 2001. The same value is stored in requestCode and passed to
                // requestPermission.
                ringtonesViewModel.requestCode = 2001
                ringtonesViewModel.permissionsManager.requestPermission(activity, 2001, fragment)
            }
        } else if (i == 1) {
            //msettingsclick
            val fragment = this.fragment
            val activity = this.activity
            val ringtonesViewModel = this.viewModel
            if (ringtonesViewModel != null) {
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_change_settings_allow_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_all_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "please_allow_screen_imp")
                // System settings uses 2002, written to requestCode before the request, as in the
                // other branches.
                ringtonesViewModel.requestCode = 2002
                ringtonesViewModel.permissionsManager.requestPermission(activity, 2002, fragment)
            }
        } else if (i == 2) {
            // mstorageclick
            val fragment = this.fragment
            val activity = this.activity
            val ringtonesViewModel = this.viewModel
            if (ringtonesViewModel != null) {
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_storage_allow_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "permissions_all_click")
                ringtonesViewModel.appEventsHelper.logEvent(listOf(AnalyticsType.Firebase), false, "please_allow_screen_imp")
                // Storage uses 2000.
                ringtonesViewModel.requestCode = 2000
                ringtonesViewModel.permissionsManager.requestPermission(activity, 2000, fragment)
            }
        }
    }

    companion object {
        /**
         * Maps layout view ids to mapBindings slots 14 to 26. The init block fills it once, when
         * the companion is first used.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(RingtonesR.id.handle, 14)
            sViewsWithIds.put(RingtonesR.id.imageView4, 15)
            sViewsWithIds.put(RingtonesR.id.permissionsTitle, 16)
            sViewsWithIds.put(RingtonesR.id.permissionsWrapper, 17)
            sViewsWithIds.put(RingtonesR.id.permission_settings_wrap, 18)
            sViewsWithIds.put(RingtonesR.id.permission_icon_system_settings, 19)
            sViewsWithIds.put(RingtonesR.id.settings_permission_allowed_rl, 20)
            sViewsWithIds.put(RingtonesR.id.permission_ex_storage_wrap, 21)
            sViewsWithIds.put(RingtonesR.id.permission_icon_storage, 22)
            sViewsWithIds.put(RingtonesR.id.ex_storage_permission_allowed_rl, 23)
            sViewsWithIds.put(RingtonesR.id.permission_contacts_wrap, 24)
            sViewsWithIds.put(RingtonesR.id.permission_icon_contacts, 25)
            sViewsWithIds.put(RingtonesR.id.contact_permission_allowed_rl, 26)
        }
    }
}
