/*
 * Lists the vibration patterns as icons. The base adapter creates each row with inflateBinding and
 * fills it with bindData. bindData marks the selected entry by swapping the background drawable of
 * the icon's container.
 */
package com.lorveto.flashlight.flashalert.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseAdapterRecyclerView
import com.lorveto.flashlight.flashalert.databinding.ItemVibrateRingToneBinding
import com.lorveto.flashlight.flashalert.model.VibrateRingtoneModel
import com.lorveto.flashlight.flashalert.util.ex.loadSrc

class VibrateRingToneAdapter : BaseAdapterRecyclerView<VibrateRingtoneModel, ItemVibrateRingToneBinding>(){

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    )= ItemVibrateRingToneBinding.inflate(inflater, parent, false)

    override fun bindData(
        binding: ItemVibrateRingToneBinding, item: VibrateRingtoneModel, position: Int
    ) {
        binding.imgVibrate.loadSrc(item.icon)
        // Each branch sets the background, so a recycled row never keeps another item's selection
        // look.
        if (item.isSelected){
            binding.layoutImgVibrate.setBackgroundResource(R.drawable.bg_item_v3)
        }else{
            binding.layoutImgVibrate.setBackgroundResource(R.drawable.bg_item_v1)
        }
    }
}
