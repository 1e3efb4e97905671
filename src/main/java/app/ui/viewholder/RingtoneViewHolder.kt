package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.landetor.core.database.ringtones.relations.RingtoneFullData

import app.databinding3.RingtoneListItemBinding

import app.ringtones.callbacks.RingtoneItemViewModel

import app.base.BindingViewHolder

class RingtoneViewHolder constructor(inflater: LayoutInflater, viewGroup: ViewGroup) :
    BindingViewHolder<RingtoneListItemBinding>(RingtoneListItemBinding.inflate(inflater, viewGroup, false)) {

    /**
     * The view model goes in as the click listener and the item as the displayed data.
     */
    fun bind(rtListItem: RingtoneItemViewModel, item: RingtoneFullData) {
        binding.listener = rtListItem
        binding.ringtoneData = item
        // The variables are plain fields, so the binding is marked dirty as a setter would.
        binding.invalidateAll()
        // Binds at once, so scrolling never draws the row with stale ringtone data.
        binding.executePendingBindings()
    }
}
