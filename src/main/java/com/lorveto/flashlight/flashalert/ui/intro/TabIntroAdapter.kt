/*
 * Supplies the intro pager's pages. The item count comes from IntroActivity.TAB_COUNT, and
 * createFragment builds a new page fragment for positions 0 to 3 each time it is asked.
 */
package com.lorveto.flashlight.flashalert.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabIntroAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    override fun getItemCount(): Int {
        return IntroActivity.TAB_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 3 falls back to IntroFragmentLight, so the light page would
        // repeat rather than fail.
        return when (position) {
            0 -> IntroFragmentAlert()
            1 -> IntroFragmentLight()
            2 -> IntroFragmentMusic()
            3 -> IntroFragmentDark()
            else -> IntroFragmentLight()
        }
    }

}
