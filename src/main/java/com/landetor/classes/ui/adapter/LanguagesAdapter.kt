/*
 * Shows a RecyclerView list of Language items and marks the one currently selected. Each row is
 * built by LanguageViewHolder and bound with the shared LanguagesViewModel. Rows count as the same
 * item when their shortName matches, and as unchanged when the whole items are equal. A checkmark
 * appears on the row whose shortName equals viewModel.returnCurrentLanguage().
 */
package com.landetor.classes.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landetor.classes.databinding.LanguageListItemBinding
import com.landetor.classes.ui.adapter.holder.LanguageViewHolder
import com.landetor.classes.ui.viewmodel.LanguagesViewModel
import com.landetor.common.ui.base.BaseListAdapter
import com.landetor.core.utils.language.Language

class LanguagesAdapter(
    val viewModel : LanguagesViewModel
) : BaseListAdapter<Language>(
    { oldItem, newItem -> oldItem.shortName == newItem.shortName },
    { oldItem, newItem -> oldItem == newItem }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return LanguageViewHolder(
            inflater,
            parent
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is LanguageViewHolder){
            val mCurrentLang = getItem(position)
            holder.bind(viewModel,mCurrentLang)


            // Both branches set the visibility because recycled holders keep the last row's state.
            // INVISIBLE keeps the checkmark's space, so every row stays aligned.
            if(viewModel.returnCurrentLanguage() == getItem(position).shortName){
                holder.binding.activeLangCheckmark.visibility = View.VISIBLE
            }
            else{
                holder.binding.activeLangCheckmark.visibility = View.INVISIBLE
            }
        }

    }


}
