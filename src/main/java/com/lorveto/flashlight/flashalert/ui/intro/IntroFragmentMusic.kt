/*
 * Shows the music intro page in the same way as the light page: a fixed image, a title and a
 * description taken from resources, with empty data and listener hooks.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.lorveto.flashlight.flashalert.R
import com.lorveto.flashlight.flashalert.base.BaseFragment
import com.lorveto.flashlight.flashalert.databinding.FragmentIntro2Binding

class IntroFragmentMusic : BaseFragment<FragmentIntro2Binding>() {
    override fun inflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntro2Binding {
        return FragmentIntro2Binding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // dropped when the fragment is destroyed.
        Glide.with(this).load(R.drawable.img_intro_3).into(binding.imgIntro)
        binding.txtTitle.text = getString(R.string.flashing_to_music)
        binding.txtDeception.text = getString(R.string.light_up_your_party)
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
