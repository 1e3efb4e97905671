package app.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row that keeps the binding it was inflated with (the tree's `adapter.`, `app.ui.adapter.`,
 * `recycler.` and `holders.BindingViewHolder`).
 */
open class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
