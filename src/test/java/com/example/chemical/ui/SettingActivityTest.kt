/*
 * Fills each field of SettingActivity with a loopback setting, taps the determine view, then reads
 * the saved SettingsBean back through SharedPreferencesHelper and checks both that every field
 * came through, in constructor order, and that the screen asked for SplashActivity next. The
 * activity is built directly with Robolectric, so no server or KioskRule takes part.
 */
package com.example.chemical.ui

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.chemical.R
import com.example.chemical.utils.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun determineSavesTheSettingAndRestartsTheSplash() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.apiBaseUrl).text = "http://127.0.0.1:8848/api/"
        activity.findViewById<TextView>(R.id.apiBaseImgUrl).text = "http://127.0.0.1:8848/"
        activity.findViewById<TextView>(R.id.apiBaseQcUrl).text = "http://127.0.0.1:8848/qc"
        activity.findViewById<TextView>(R.id.cameraType).text = "1"
        activity.findViewById<TextView>(R.id.pwd).text = "456"

        activity.findViewById<TextView>(R.id.determine).performClick()

        val saved = SharedPreferencesHelper.getUrlBase(RuntimeEnvironment.getApplication())
        assertEquals(SettingsBean("http://127.0.0.1:8848/api/", "http://127.0.0.1:8848/", "http://127.0.0.1:8848/qc", "1", "456"), saved)
        // Only the class of the requested screen is checked, not its flags.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
