/*
 * Shows one static intro page. inflateLayout supplies the view binding, and initView then fills it
 * with a drawable loaded through Glide and two string resources. No data or listeners are set up.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseFragment
import com.lorveto.flashlight.flashalert.databinding.FragmentIntro1Binding

class IntroFragmentLight : BaseFragment<FragmentIntro1Binding>() {
    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntro1Binding {
        // attachToRoot is false, so the parent container adds the inflated view itself.
        return FragmentIntro1Binding.inflate(inflater, container, false)
    }

    override fun initView() {
        Glide.with(this).load(R.drawable.img_intro_2).into(binding.imgIntro)
        binding.txtTitle.text = getString(R.string.txt_flash_light)
        binding.txtDeception.text = getString(R.string.find_everything_in_the_dark)
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
