/*
 * Collects helpers shared by the tests. They start MainActivity fully, fetch the newest dialog
 * after draining the main looper, read a text view inside a dialog, reach private fields by
 * reflection and press dialog buttons.
 */
package com.belvania.bible.audio.stories.kids

import android.app.Dialog
import android.media.MediaPlayer
import androidx.appcompat.app.AlertDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun latestAlertDialog(): AlertDialog {
    ShadowLooper.idleMainLooper()
    // The cast throws if no dialog was shown or if the newest dialog is not an AppCompat
    // AlertDialog.
    return ShadowDialog.getLatestDialog() as AlertDialog
}

fun Dialog.text(id: Int): CharSequence = findViewById<android.widget.TextView>(id).text

/** Reads a private field, for state that the app keeps out of view (the adapter's player). */
fun Any.privateField(name: String): Any {
    // getDeclaredField looks only at the object's own class, not its superclasses, and throws
    // NoSuchFieldException for an unknown name.
    val field = javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(this)
}

fun MainActivity.currentPlayer(): MediaPlayer =
    privateField("storyAdapter").privateField("mainActivity").privateField("mediaPlayer") as MediaPlayer

/** Taps one of the dialog's buttons; the dialog closes on the main looper. */
fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    ShadowLooper.idleMainLooper()
}
