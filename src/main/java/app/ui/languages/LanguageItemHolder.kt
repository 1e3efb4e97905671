package app.ui.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BindingViewHolder
import app.databinding2.LanguageItemBinding
import app.settings.LanguageViewModel
import model.Language

/**
 * View holder that inflates a language item row without attaching it to the parent, leaving that
 * to the RecyclerView.
 */
class LanguageItemHolder(inflater: LayoutInflater, viewGroup: ViewGroup,) : BindingViewHolder<LanguageItemBinding>(
    LanguageItemBinding.inflate(inflater, viewGroup, false)) {

    /** Hands the row its language and the view model its click goes to, and redraws it now. */
    fun bind(viewModel: LanguageViewModel, language: Language) {
        binding.mlanguage = language
        binding.mviewState = viewModel
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
