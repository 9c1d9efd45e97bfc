/*
 * Runs Robolectric tests of story playback from the main list. Every media source reports a
 * duration of storyMs, and each test builds a fresh MainActivity. Each test taps row buttons and
 * then moves the main looper clock forward to drive seek bar ticks and story completion. The
 * adapter's private player is read by reflection through currentPlayer. The tests cover play and
 * pause, switching rows, release on recreate, seeking, auto-play, shuffle, the info dialog, the
 * footer store link and the back button.
 */
package com.belvania.bible.audio.stories.kids

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    /**
     * With 3000 ms per story, the seek bar's max is 3, one step per second.
     */
    private val storyMs = 3000
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var listView: ListView

    @Before
    fun start() {
        // The provider is set before the activity is built, so every player the app creates
        // reports storyMs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(storyMs, 0) }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        listView = activity.findViewById(R.id.story_listView)
    }

    /**
     * Drains pending layout first. Children exist only for visible rows, so the adapter position
     * is offset by firstVisiblePosition: with 18 first visible, position 18 is child 0.
     */
    private fun row(position: Int): View {
        ShadowLooper.idleMainLooper()
        return listView.getChildAt(position - listView.firstVisiblePosition)
    }

    private fun tapPlay(position: Int) = row(position).findViewById<Button>(R.id.story_list_play).performClick()

    /**
     * Gives the drawable resource that the background was created from, which tells the play icon
     * from the pause icon.
     */
    private fun backgroundOf(view: View) = shadowOf(view.background).createdFromResId

    private fun assertPlaying(position: Int) {
        // A fresh player on the expected audio resource is built only to compare data sources.
        val expected = MediaPlayer.create(activity, Stories.getInstance().playListEn[position])
        val player = shadowOf(activity.currentPlayer())
        assertEquals(shadowOf(expected).dataSource, player.dataSource)
        assertEquals(State.STARTED, player.state)
        // The playing row is expanded to 150 dp and shows the pause icon; rows that are not
        // playing stay at 100 dp.
        assertEquals(150.toDp(activity), row(position).layoutParams.height)
        assertEquals(R.drawable.btn_pause, backgroundOf(row(position).findViewById(R.id.story_list_play)))
    }

    private fun assertNoRowPlaying() {
        // Checks every visible child except the last one.
        for (i in 0 until listView.childCount - 1) {
            assertEquals(100.toDp(activity), listView.getChildAt(i).layoutParams.height)
        }
    }

    private fun playSettingsDialog(): androidx.appcompat.app.AlertDialog {
        // The shuffle menu item opens the dialog. In these tests its positive button shuffles, its
        // negative button toggles auto-play and its neutral button closes the dialog.
        shadowOf(activity).clickMenuItem(R.id.action_shuffle)
        return latestAlertDialog()
    }

    @Test
    fun playStartsTheStoryAndItsSeekBarMovesEachSecond() {
        tapPlay(0)
        assertPlaying(0)
        val seekBar = row(0).findViewById<SeekBar>(R.id.seekBar)
        assertEquals(storyMs / 1000, seekBar.max)
        // Each 1000 ms of looper time moves the progress by exactly one step.
        ShadowLooper.idleMainLooper(1000L, TimeUnit.MILLISECONDS)
        assertEquals(1, seekBar.progress)
        ShadowLooper.idleMainLooper(1000L, TimeUnit.MILLISECONDS)
        assertEquals(2, seekBar.progress)
    }

    /** Counts the seek bar's posts on the adapter's player holder. */
    private class CountingHandler : Handler(Looper.getMainLooper()) {
        var posts = 0
        override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
            posts++
            return super.sendMessageAtTime(msg, uptimeMillis)
        }
    }

    @Test
    fun seekBarTicksOnceASecondWhileAStoryPlaysAndNotAfterItEnds() {
        val ticks = CountingHandler()
        // Swaps the handler on the adapter's player holder so that every tick it schedules is
        // counted.
        val holder = activity.privateField("storyAdapter").privateField("mainActivity")
        holder.javaClass.getDeclaredField("handler").apply { isAccessible = true }.set(holder, ticks)
        // Play, pause and play again. If resuming started a second tick loop, the count over two
        // seconds would be 4 instead of 2.
        tapPlay(0)
        tapPlay(0)
        tapPlay(0)
        ShadowLooper.idleMainLooper()
        // The count is reset after draining, so only the ticks in the next 2000 ms are counted.
        ticks.posts = 0
        ShadowLooper.idleMainLooper(2000L, TimeUnit.MILLISECONDS)
        assertEquals(2, ticks.posts)

        // Shuffling stops playback, so no tick may be scheduled afterwards.
        playSettingsDialog().press(DialogInterface.BUTTON_POSITIVE)
        ticks.posts = 0
        ShadowLooper.idleMainLooper(2000L, TimeUnit.MILLISECONDS)
        assertEquals(0, ticks.posts)
    }

    @Test
    fun rotatingTheScreenReleasesThePlayingStory() {
        tapPlay(0)
        val player = activity.currentPlayer()
        // recreate destroys the activity and builds a new one. The old player must reach END, the
        // shadow's state after release.
        controller.recreate()
        // Two seconds pass so that any leftover tick would still run against the released player.
        ShadowLooper.idleMainLooper(2000L, TimeUnit.MILLISECONDS)
        assertEquals(State.END, shadowOf(player).state)
    }

    @Test
    fun playButtonOfThePlayingRowPausesAndResumes() {
        tapPlay(0)
        tapPlay(0)
        assertEquals(State.PAUSED, shadowOf(activity.currentPlayer()).state)
        assertEquals(R.drawable.btn_play, backgroundOf(row(0).findViewById(R.id.story_list_play)))
        tapPlay(0)
        assertPlaying(0)
    }

    @Test
    fun anotherRowStopsTheStoryAndStartsItsOwn() {
        tapPlay(0)
        val first = activity.currentPlayer()
        tapPlay(1)
        // The earlier player ends IDLE, the state the shadow gives a reset player.
        assertEquals(State.IDLE, shadowOf(first).state)
        assertPlaying(1)
        assertEquals(100.toDp(activity), row(0).layoutParams.height)
    }

    @Test
    fun draggingTheSeekBarSeeksButTicksFromTheCodeDoNot() {
        tapPlay(0)
        val seekBar = row(0).findViewById<SeekBar>(R.id.seekBar)
        // With max 3, the seek bar's key step is 1, so two presses by the user set the progress to
        // 2 and seek to 2000 ms.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.currentPlayer().currentPosition / 1000)
        // Setting progress from code is not a user change, so the position stays at 2 seconds.
        seekBar.progress = 1
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.currentPlayer().currentPosition / 1000)
    }

    @Test
    fun autoPlayGoesOnToTheNextStoryUntilTheLastOneOrUntilTurnedOff() {
        tapPlay(0)
        // Moving 1 ms past the story's end fires completion, and because auto-play starts on, row
        // 1 begins.
        ShadowLooper.idleMainLooper(storyMs + 1L, TimeUnit.MILLISECONDS)
        assertPlaying(1)

        playSettingsDialog().press(DialogInterface.BUTTON_NEGATIVE)
        // The button names the action it will take: while auto-play is on it reads autoPlayOff,
        // and after it is turned off it reads autoPlayOn.
        assertEquals(activity.getString(R.string.autoPlayOn),
            playSettingsDialog().getButton(DialogInterface.BUTTON_NEGATIVE).text)
        ShadowLooper.idleMainLooper(storyMs + 1L, TimeUnit.MILLISECONDS)
        assertNoRowPlaying()

        playSettingsDialog().press(DialogInterface.BUTTON_NEGATIVE)
        // Scrolls so that row 18, the last story, has a child view. When it ends, there is no next
        // story to start.
        listView.setSelection(18)
        tapPlay(18)
        ShadowLooper.idleMainLooper(storyMs + 1L, TimeUnit.MILLISECONDS)
        assertNoRowPlaying()
    }

    @Test
    fun infoButtonShowsTheStoryTitleAndTextWithClose() {
        row(2).findViewById<Button>(R.id.story_list_info).performClick()
        val dialog = latestAlertDialog()
        // The dialog is an AppCompat one, so its title view uses the AppCompat id.
        assertEquals(Stories.getInstance().storyListEn[2].second, dialog.text(androidx.appcompat.R.id.alertTitle))
        assertEquals(Stories.getInstance().infoListEn[2], dialog.text(android.R.id.message))
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shuffleKeepsStoryAudioAndInfoTogetherAndStopsPlayback() {
        val stories = Stories.getInstance()
        // Both maps are keyed by title before shuffling, so they check that the lists move in
        // step. This relies on titles being distinct, because associate keeps only the last entry
        // for a repeated key.
        val audioOf = stories.storyListEn.indices.associate { stories.storyListEn[it].second to stories.playListEn[it] }
        val infoOf = stories.storyListEn.indices.associate { stories.storyListEn[it].second to stories.infoListEn[it] }
        tapPlay(0)
        val player = activity.currentPlayer()

        val dialog = playSettingsDialog()
        // Auto-play is still on here, so the button offers to turn it off.
        assertEquals(activity.getString(R.string.autoPlayOff), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.press(DialogInterface.BUTTON_POSITIVE)

        // Shuffling resets the story that was playing and collapses every row.
        assertEquals(State.IDLE, shadowOf(player).state)
        assertNoRowPlaying()
        for (i in stories.storyListEn.indices) {
            assertEquals(audioOf[stories.storyListEn[i].second], stories.playListEn[i])
            assertEquals(infoOf[stories.storyListEn[i].second], stories.infoListEn[i])
        }
        val cancel = playSettingsDialog()
        cancel.press(DialogInterface.BUTTON_NEUTRAL)
        assertFalse(cancel.isShowing)
    }

    @Test
    fun bibleAppCellOpensTheStorePageOrCancels() {
        // The footer is built straight from the adapter because it may not be a visible child.
        val footer = listView.adapter.getView(19, null, listView)
        footer.findViewById<Button>(R.id.footer_bible_button).performClick()
        // The positive button starts an ACTION_VIEW intent for a store page.
        latestAlertDialog().press(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bedtime.audio.stories.kids", intent.dataString)

        footer.findViewById<Button>(R.id.footer_bible_button).performClick()
        val dialog = latestAlertDialog()
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        // nextStartedActivity removes what it returns, so null here means the cancel started
        // nothing new.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backStopsPlayback() {
        tapPlay(0)
        // Back must reset the player and finish the activity.
        activity.onBackPressed()
        assertEquals(State.IDLE, shadowOf(activity.currentPlayer()).state)
        assertTrue(activity.isFinishing)
    }
}
