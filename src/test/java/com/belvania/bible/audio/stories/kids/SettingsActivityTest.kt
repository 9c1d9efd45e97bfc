/*
 * Opens the settings screen from the main menu and checks it. The footer shows the app name and
 * version, and the rows show the array's titles in order. The first row's positive button starts
 * the app's own store page. Every other button on either dialog only closes it and starts nothing.
 */
package com.belvania.bible.audio.stories.kids

import android.content.DialogInterface
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun menuSettingsOpensTheScreenWhoseRowsOpenTheirDialogs() {
        val main = startMainActivity()
        shadowOf(main).clickMenuItem(R.id.action_settings)
        // Robolectric records the started intent but does not start it, so the test builds the
        // settings activity from that intent itself.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // Under these tests the package's versionName is "1.0".
        assertEquals(settings.getString(R.string.app_name) + " 1.0", settings.findViewById<TextView>(R.id.footer_listView).text)
        val list = settings.findViewById<ListView>(R.id.settings_listView)
        val titles = settings.resources.getStringArray(R.array.settingsList)
        // All rows fit on screen, so the child count equals the number of titles.
        assertEquals(titles.size, list.childCount)
        for (i in titles.indices) {
            assertEquals(titles[i], list.getChildAt(i).findViewById<TextView>(R.id.settings_list_text).text)
        }

        // performItemClick runs the list's click listener, which shows a dialog that is then
        // fetched.
        fun openRow(position: Int) = list.performItemClick(list.getChildAt(position), position, 0).let { latestAlertDialog() }

        openRow(0).press(DialogInterface.BUTTON_POSITIVE)
        val storePage = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, storePage.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.belvania.bible.audio.stories.kids", storePage.dataString)

        val closingButtons = listOf(
            0 to DialogInterface.BUTTON_NEGATIVE, 0 to DialogInterface.BUTTON_NEUTRAL,
            1 to DialogInterface.BUTTON_POSITIVE, 1 to DialogInterface.BUTTON_NEGATIVE, 1 to DialogInterface.BUTTON_NEUTRAL)
        for ((row, button) in closingButtons) {
            val dialog = openRow(row)
            dialog.press(button)
            assertFalse(dialog.isShowing)
        }
        // None of the five closing buttons may have started an activity.
        assertNull(shadowOf(settings).nextStartedActivity)
    }
}
