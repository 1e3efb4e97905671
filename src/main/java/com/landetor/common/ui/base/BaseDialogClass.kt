package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

/**
 * Inflates layoutId without attaching it; the dialog framework adds the view itself.
 */
abstract class BaseDialogClass(private val layoutId: Int) : DialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    companion object {
        /**
         * Names used as fragment tags through toString(), so renaming a constant changes the tag
         * string.
         */
        enum class DialogTags {
            SystemThemeDialog,
            DeleteCacheMemory,
            GoPremium,
            RingtoneCredits,
            WallpapersCredits,
            SubscriptionCancel,
            SubscriptionGracePeriod,
            SubscriptionRecovered,
            SubscriptionOnHold,
            CategoryUnlockedDialog,
            UserSubscribedDialog,
            FullScreenPlayer,
            PermissionsDialog,
            MoreOptionsDialog,
            StillListeningDialog,
            WikipediaExternalData
        }
    }
}
