/*
 * Serves a fixed list of fragments, already created, to a ViewPager by position; only the current
 * page's fragment is moved to the resumed state.
 */
package com.example.chemical.weidith

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.rc.core.ui.fragment.RcBaseFragment

class TabFragmentPagerAdapter(fragmentManager: FragmentManager, private val pageParamArray:List<RcBaseFragment<*>>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return pageParamArray.size
    }

    override fun getItem(position: Int): RcBaseFragment<*> {
        // Returns the same instance from the list each time, so the list's order sets the page
        // order.
        return pageParamArray[position]
    }
}
