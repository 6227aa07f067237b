/*
 * Logout callback: whatever Boolean it receives, it clears the stored user data, HTTP token and
 * subject id, then switches the activity to the splash screen.
 */
package com.example.chemical.ui.uses

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager
import com.rc.httpcore.HttpClient

/**
 * 退出登录，回到启动页
 */
class LogoutCallback(private val activity: UseActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        ChemicalApp.userData = null
        HttpClient.setToken(null)
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }
}
