package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupData()
    }

    /** The hooks a dialog fills (the category-unlocked dialog's label and button), run once its view exists. */
    open fun setupViews() {}

    open fun setupData() {}

    /** The data binding of the dialog's layout, the class the mappers give its root tag. */
    fun requireBinding(): ViewDataBinding = DataBindingUtil.bind(requireView())!!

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
