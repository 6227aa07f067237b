package com.rc.core.ui.fragment

import androidx.viewbinding.ViewBinding

/**
 * Loads its data when it first comes to the screen, and again on later visits until
 * loadDateCompleted says the data is there.
 */
abstract class RcLazyFragment<VB : ViewBinding> : RcBaseFragment<VB>() {

    override fun onResume() {
        super.onResume()
        if (!loadDateCompleted()) onLoadData()
    }

    open fun onLoadData() {}

    open fun loadDateCompleted(): Boolean = false
}
