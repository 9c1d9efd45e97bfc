/*
 * Runs Robolectric tests of app start-up. The launcher intent in the manifest resolves to
 * MainActivity. The story list shows 19 stories and then a footer row. Each start raises the saved
 * launch count by one. A Russian locale switches titles, info text and audio. A Spanish locale
 * shows a notice on every start. Each generated view binding finds its views, and binding a row
 * that lacks one of its views fails with a message that names that view.
 */
package com.belvania.bible.audio.stories.kids

import android.content.DialogInterface
import android.widget.Button
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvania.bible.audio.stories.kids.databinding.ActivityMainBinding
import com.belvania.bible.audio.stories.kids.databinding.ActivitySettingsBinding
import com.belvania.bible.audio.stories.kids.databinding.FooterStorylistBinding
import com.belvania.bible.audio.stories.kids.databinding.HeaderStorylistBinding
import com.belvania.bible.audio.stories.kids.databinding.SettingsListLayoutBinding
import com.belvania.bible.audio.stories.kids.databinding.StoryListLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.Shadows.shadowOf
import android.media.MediaPlayer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartShowsTheStoriesAndTheFooterAndCountsTheLaunch() {
        val context = RuntimeEnvironment.getApplication()
        // The intent comes from the manifest's launcher entry; the !! fails the test if no
        // launcher activity is declared.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launchIntent.component!!.className)
        // setup() takes the activity through create, start, resume and visible, so its list is
        // laid out afterwards.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launchIntent).setup().get()

        assertTrue(activity.supportActionBar!!.isShowing)
        val listView = activity.findViewById<ListView>(R.id.story_listView)
        val adapter = listView.adapter
        // There are 19 stories and one footer row, so the adapter reports 20.
        assertEquals(19 + 1, adapter.count)
        val story = Stories.getInstance().storyListEn[0]
        val row = adapter.getView(0, null, listView)
        // The entry's second value is compared with the title view and its third value with the
        // time view.
        assertEquals(story.second, row.findViewById<TextView>(R.id.story_list_title).text)
        assertEquals(story.third, row.findViewById<TextView>(R.id.story_list_time).text)
        // Position 19, after the last story at 18, is the footer holding the Bible button.
        assertNotNull(adapter.getView(19, null, listView).findViewById<Button>(R.id.footer_bible_button))
        // An English start shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        // The first start saves a count of 1. The second start below reads the same preferences
        // file within this test, so the count becomes 2.
        assertEquals(1, SharedPreference(activity).getValueInt("launchAppCount"))

        startMainActivity()
        assertEquals(2, SharedPreference(activity).getValueInt("launchAppCount"))
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianStartShowsRussianTitlesInfoAndAudio() {
        // Every media source created from now on reports a 3000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val activity = startMainActivity()
        val listView = activity.findViewById<ListView>(R.id.story_listView)
        // getChildAt works here only because setup already laid out the visible rows.
        val row = listView.getChildAt(0)
        assertEquals(Stories.getInstance().storyListRu[0].second, row.findViewById<TextView>(R.id.story_list_title).text)
        assertEquals(Stories.getInstance().storyListRu[0].third, row.findViewById<TextView>(R.id.story_list_time).text)

        row.findViewById<Button>(R.id.story_list_info).performClick()
        assertEquals(Stories.getInstance().infoListRu[0], latestAlertDialog().text(android.R.id.message))

        row.findViewById<Button>(R.id.story_list_play).performClick()
        // This player is built from the Russian audio resource only so that its data source can be
        // compared with the data source of the app's player.
        val russianAudio = MediaPlayer.create(activity, Stories.getInstance().playListRu[0])
        assertEquals(shadowOf(russianAudio).dataSource, shadowOf(activity.currentPlayer()).dataSource)
    }

    @Test
    @Config(qualifiers = "es")
    fun spanishStartShowsTheNoticeOnEveryStart() {
        // Two starts show that the notice is not limited to the first launch. ShadowDialog.reset
        // stops the second round from finding the first dialog.
        for (start in 1..2) {
            val activity = startMainActivity()
            val dialog = latestAlertDialog()
            assertEquals(activity.getString(R.string.firstLaunchMessage), dialog.text(android.R.id.message))
            dialog.press(DialogInterface.BUTTON_POSITIVE)
            assertFalse(dialog.isShowing)
            ShadowDialog.reset()
        }
    }

    @Test
    fun eachBindingBindsItsLayoutAndNamesTheFirstMissingView() {
        val inflater = startMainActivity().layoutInflater
        assertNotNull(ActivityMainBinding.inflate(inflater).storyListView)
        assertNotNull(ActivitySettingsBinding.inflate(inflater).settingsListView)
        assertNotNull(FooterStorylistBinding.inflate(inflater).footerBibleButton)
        assertNotNull(HeaderStorylistBinding.inflate(inflater).headerTitle)
        assertNotNull(SettingsListLayoutBinding.inflate(inflater).settingsListText)
        assertNotNull(StoryListLayoutBinding.inflate(inflater).seekBar)

        // Inflating with a null parent and then removing the time view leaves a row that the
        // binding cannot fully resolve.
        val row = inflater.inflate(R.layout.story_list_layout, null) as RelativeLayout
        row.removeView(row.findViewById(R.id.story_list_time))
        val error = try {
            StoryListLayoutBinding.bind(row)
            null
        } catch (e: NullPointerException) {
            e.message
        }
        // The generated bind method throws NullPointerException, and its message names the
        // resource of the missing view.
        assertEquals("Missing required view with ID: com.belvania.bible.audio.stories.kids:id/story_list_time", error)
    }
}
