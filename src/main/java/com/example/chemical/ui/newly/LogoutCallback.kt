/*
 * Logs out by clearing the app-wide user data and subject id, then switching to SplashActivity
 * through UiManager. The Boolean argument is ignored.
 */
package com.example.chemical.ui.newly

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager

class LogoutCallback(private val activity: AddedChemicalsActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // 清除用户数据和用户相关信息
        ChemicalApp.userData = null
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }
}
