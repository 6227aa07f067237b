/*
 * Ignores its Boolean argument, clears the app-wide user data and subject id, then switches to
 * SplashActivity.
 */
package com.example.chemical.ui.discard

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager

internal class LogoutCallback(private val activity: WasteChemicalsActivity) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        ChemicalApp.userData = null
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }

}
