/*
 * Shows Language items in a RecyclerView, binding each row with the shared view model and showing
 * a check mark only on the row whose code equals the view model's chosen language.
 */
package language

import app.settings.LanguageViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseItemAdapter
import model.Language
import w0.ItemCallbacks
import app.ui.languages.LanguageItemHolder

class LanguageListAdapter(val viewModel: LanguageViewModel) : BaseItemAdapter<Any>(ItemCallbacks.itemsSame, ItemCallbacks.contentsSame) {

    override fun createItemViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return LanguageItemHolder(inflater, parent)
    }

    /**
     * Holders of any other type are left unbound. Every item is cast to Language, so a
     * non-Language item throws here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageItemHolder) {
            holder.bind(viewModel, getItem(position) as Language)

            if (viewModel.getChosenLanguage() == (getItem(position) as Language).code) {
                holder.binding.checkmark.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the check mark's space, so checked and unchecked rows lay out
                // the same.
                holder.binding.checkmark.visibility = View.INVISIBLE
            }
        }
    }
}
