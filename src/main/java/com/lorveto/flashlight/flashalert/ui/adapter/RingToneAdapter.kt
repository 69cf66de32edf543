package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.data.RingToneEntity
import com.lorveto.flashlight.flashalert.databinding.ItemRingToneBinding
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

/**
 * List of ring tones. The check icon is visible only on the selected row.
 */
class RingToneAdapter : BaseAdapterRecyclerView<RingToneEntity, ItemRingToneBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRingToneBinding = ItemRingToneBinding.inflate(
        inflater, parent, false
    )

    override fun bindData(
        binding: ItemRingToneBinding,
        item: RingToneEntity,
        position: Int
    ) {
        binding.apply {
            tvRingToneName.text = item.name
            // duration is shown as stored, with no formatting here.
            tvRingToneTime.text = item.duration
            imgStateSelect.showOrGone(item.isSelected)
        }
    }

    /**
     * Out-of-range positions and the already-selected position are ignored. The old selection is
     * found before the new flag is set so the two are not confused, and both rows are rebound.
     */
    fun setSelectItem(position: Int) {
        if (position < 0 || position >= dataList.size) return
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
