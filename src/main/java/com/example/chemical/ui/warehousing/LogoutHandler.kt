/*
 * Logs the user out whenever it is invoked, whatever the Boolean argument. It clears the stored
 * user, the HTTP token and the subject id, then switches to the splash screen.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager
import com.rc.httpcore.HttpClient

internal class LogoutHandler(private val activity: WarehousingActivity) : (Boolean) -> Unit {
    override fun invoke(agree: Boolean) {
        //退出登陆
        ChemicalApp.userData = null
        HttpClient.token = null
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }
}
