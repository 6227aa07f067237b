/*
 * Runs after logout. It clears the stored user, token and subject id, and only then opens the
 * splash screen, so that screen starts with no session.
 */
package com.example.chemical.ui.warehousing

import com.example.chemical.ChemicalApp
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.UiManager
import com.rc.httpcore.HttpClient

/**
 * @description 退出
 */
internal class ChemicalLogoutCallback(private val activity: ChemicalLabelingActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ChemicalApp.userData = null
        HttpClient.token = null
        ChemicalApp.subjectId = null
        UiManager.switcherCashier(activity, SplashActivity::class.java)
    }
}
