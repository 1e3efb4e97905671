/*
 * Inflates a RingtoneTitleBinding without attaching it to the parent, and adds no bind step, so
 * the row shows the layout as inflated.
 */
package app.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding3.RingtoneTitleBinding

import app.base.BindingViewHolder

class SearchLabelViewHolder constructor(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : BindingViewHolder<RingtoneTitleBinding>(RingtoneTitleBinding.inflate(inflater, viewGroup, false))
