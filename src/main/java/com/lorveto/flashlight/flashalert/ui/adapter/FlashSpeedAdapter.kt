/*
 * Shows the speed choices as icon rows with a border that marks the chosen one. bindData reads
 * only each model's icon and isSelected flag, so the selection lives in the models and
 * setSelectItem changes it in place. Nothing is written to preferences here.
 */
package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemSpeedFlashBinding
import com.lorveto.flashlight.flashalert.model.SpeedFlashModel
import com.lorveto.flashlight.flashalert.util.ex.loadSrc

class FlashSpeedAdapter : BaseAdapterRecyclerView<SpeedFlashModel, ItemSpeedFlashBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSpeedFlashBinding {
        return ItemSpeedFlashBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemSpeedFlashBinding, item: SpeedFlashModel, position: Int) {
        binding.imgSpeed.loadSrc(item.icon)
        // Both branches set a background, so a recycled view never keeps the previous row's
        // highlight.
        if (item.isSelected) {
            binding.root.setBackgroundResource(R.drawable.round_border_item_speed_select)
        } else {
            binding.root.setBackgroundResource(R.drawable.round_border_item_speed)
        }
    }


    /**
     * Moves the selection to position; out-of-range positions and the already-selected position
     * are ignored. Both the new and the old row are rebound through notifyItemChanged.
     */
    fun setSelectItem(position: Int) {
        if (position < 0 || position >= dataList.size) return
        // indexOfFirst gives -1 when no row is selected yet. For example, a first pick of position
        // 2 marks only row 2 and skips the clearing step.
        val oldPosition = dataList.indexOfFirst { it.isSelected }
        if (oldPosition == position) return
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldPosition != -1) {
            dataList[oldPosition].isSelected = false
            notifyItemChanged(oldPosition)
        }
    }
}
