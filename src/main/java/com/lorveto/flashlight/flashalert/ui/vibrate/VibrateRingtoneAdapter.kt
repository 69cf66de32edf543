/*
 * Binds vibration patterns to grid cells, each labelled with the txt_vibrate string and a 1-based
 * number, and keeps one item marked selected.
 */
package com.lorveto.flashlight.flashalert.ui.vibrate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemVibrateRingtoneV2Binding
import com.lorveto.flashlight.flashalert.model.VibrateRingtoneModel
import com.lorveto.flashlight.flashalert.util.ex.loadSrc
import com.lorveto.flashlight.flashalert.util.ex.showOrGone

class VibrateRingtoneAdapter :
    BaseAdapterRecyclerView<VibrateRingtoneModel, ItemVibrateRingtoneV2Binding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVibrateRingtoneV2Binding {
        return ItemVibrateRingtoneV2Binding.inflate(inflater, parent, false)
    }

    override fun bindData(binding: ItemVibrateRingtoneV2Binding, item: VibrateRingtoneModel, position: Int) {
        binding.apply {
            // Labels follow the position, not the item: position 0 shows the string followed by 1,
            // position 3 by 4.
            txtName.text = root.context.getText(R.string.txt_vibrate).toString()+" "+ (position + 1)
            imgIcon.loadSrc(item.icon)
            imgSelect.showOrGone(item.isSelected)
        }
    }

    fun chooseVibrateRingtone(position: Int) {
        if (position !in dataList.indices) return
        var oldItemPosition = -1
        // Records the first selected position. return@breaking exits the run block, so the -1
        // reset below applies only when no item is selected.
        run breaking@{
            dataList.forEachIndexed { index, data ->
                if (data.isSelected) {
                    oldItemPosition = index
                    return@breaking
                }
            }
            oldItemPosition = -1
        }
        // A repeat tap on the selected item returns early. Otherwise the new item is flagged and
        // redrawn first, then the old one is cleared and redrawn. For example, with old 2 and new
        // 5, cell 5 is redrawn, then cell 2.
        if (oldItemPosition == position) return
        dataList[position].isSelected = true
        notifyItemChanged(position)
        if (oldItemPosition != -1) {
            dataList[oldItemPosition].isSelected = false
            notifyItemChanged(oldItemPosition)
        }
    }
}
