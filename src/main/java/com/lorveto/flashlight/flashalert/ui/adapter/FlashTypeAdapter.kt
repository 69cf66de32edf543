/*
 * Lists the flash types, each with an image, a name and a selected or unselected marker.
 * setSelectType moves the selection between rows and also saves the choice to preferences,
 * reducing the position to 0 or 1. IncomingCallService reads that saved type at each tick.
 */
package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.data.FlashTypeEntity
import com.lorveto.flashlight.flashalert.databinding.ItemFlashTypeBinding
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.loadSrc

class FlashTypeAdapter : BaseAdapterRecyclerView<FlashTypeEntity, ItemFlashTypeBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFlashTypeBinding {
        return ItemFlashTypeBinding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemFlashTypeBinding, item: FlashTypeEntity, position: Int) {
        val context = binding.root.context
        // imgSrc and flashTypeName are resource ids; the name string is looked up at bind time
        // from the row's context.
        binding.imgFlashType.setImageResource(item.imgSrc)
        binding.tvFlashTypeName.text = context.getString(item.flashTypeName)
        // The background and the marker are both set in each branch, so a recycled row shows no
        // state left from another item.
        if (item.isSelected) {
            binding.root.setBackgroundResource(R.drawable.round_border_green)
            binding.imgStateSelect.loadSrc(R.drawable.ic_type_select)
        } else {
            binding.root.setBackgroundResource(R.drawable.round_border__type_unselected)
            binding.imgStateSelect.loadSrc(R.drawable.ic_type_unselect)
        }
    }

    fun setSelectType(position: Int) {
        if (position < 0 || position >= dataList.size) return
        val oldPosition = dataList.indexOfFirst { it.isSelected }
        if (oldPosition == position) return
        // Position 0 saves type 0, which keeps the torch on steadily; any other position saves 1,
        // which makes it blink. For example, picking position 3 stores 1. The save happens only
        // after the range and same-position checks pass.
        if (position == 0) {
            SharePrefUtils.setTypeFlash(0)
        } else {
            SharePrefUtils.setTypeFlash(1)
        }
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldPosition != -1) {
            dataList[oldPosition].isSelected = false
            notifyItemChanged(oldPosition)
        }
    }
}
