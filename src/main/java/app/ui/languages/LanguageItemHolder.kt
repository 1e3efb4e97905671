package app.ui.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LanguageItemBinding
import holders.BindingViewHolder

/**
 * View holder that inflates a language item row without attaching it to the parent, leaving that
 * to the RecyclerView.
 */
class LanguageItemHolder(inflater: LayoutInflater, viewGroup: ViewGroup,) : BindingViewHolder<LanguageItemBinding>(
    LanguageItemBinding.inflate(inflater, viewGroup, false)) {
}
