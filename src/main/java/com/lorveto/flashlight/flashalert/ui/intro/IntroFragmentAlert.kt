/*
 * Shows the flash-alert intro page: Glide loads its illustration, and the title and description
 * are set from string resources naming calls, SMS and notifications as triggers.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseFragment
import com.lorveto.flashlight.flashalert.databinding.FragmentIntro3Binding

class IntroFragmentAlert: BaseFragment<FragmentIntro3Binding>() {
    override fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentIntro3Binding {
        return FragmentIntro3Binding.inflate(inflater, container,false)
    }

    /**
     * Text and image are set on each view creation, so a recreated page shows the same content.
     */
    override fun initView() {
       Glide.with(this).load(R.drawable.img_intro_1)
           .into(binding.imgIntro)
        binding.txtTitle.text=getString(R.string.txt_flash_alert)
        binding.txtDeception.text=getString(R.string.on_incoming_call_sms_or_notification)
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
