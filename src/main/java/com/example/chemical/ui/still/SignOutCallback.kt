/*
 * Clears the stored user, the HTTP token and subjectId, then passes the activity and
 * SplashActivity to UiManager.switcherCashier; the Boolean argument is not used.
 */
package com.example.chemical.ui.still

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager
import com.rc.httpcore.HttpClient

internal class SignOutCallback(private val activity: ChemicalsAlsoActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ChemicalApp.userData = null
        HttpClient.token = null
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }
}
