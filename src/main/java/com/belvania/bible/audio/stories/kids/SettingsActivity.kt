/*
 * Shows a settings list and a footer line. The row titles come from a string array, and the row
 * icons come from a list kept in the same order. Tapping the first row builds a rate dialog, and
 * tapping any other row builds an about dialog. Each dialog button gets its own listener object
 * that carries a number. The companion object's static hooks take the dialog and the button. Only
 * onSettingsListDialogClick does anything: it opens the store page through the activity it is
 * given. The other hooks do nothing, and the dialog still closes, as AlertDialog buttons do by
 * default.
 */
package com.belvania.bible.audio.stories.kids

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.belvania.bible.audio.stories.kids.databinding.ActivitySettingsBinding
import com.belvania.bible.audio.stories.kids.databinding.SettingsListLayoutBinding

class SettingsActivity : AppCompatActivity() {

    // One icon per entry of R.array.settingsList, in the same order.
    private val settingsIcons = listOf(R.drawable.settings_rate, R.drawable.settings_about)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settingsTitles = resources.getStringArray(R.array.settingsList)
        // The layout id is 0 because getView is overridden and inflates its own row. convertView
        // is ignored, so every call inflates a new row binding.
        binding.settingsListView.adapter = object : ArrayAdapter<String>(this, 0, settingsTitles) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = SettingsListLayoutBinding.inflate(layoutInflater, parent, false)
                // settingsIcons must have at least as many entries as R.array.settingsList, or
                // this index throws for the extra rows.
                row.settingsListImage.setImageResource(settingsIcons[position])
                row.settingsListText.text = settingsTitles[position]
                return row.root
            }
        }
        // Only position 0 opens the rate dialog; every other position, including any row added
        // later, opens the about dialog.
        binding.settingsListView.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) rateAlert() else aboutAlert()
        }
        // The footer joins the app name and the package's versionName with a space, for example
        // "<app name> 1.0".
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        binding.footerListView.text = getString(R.string.app_name) + " " + versionName
    }

    private fun rateAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.rateTitle)
        alertDialogBuilder.setMessage(R.string.rateMessage)
        // The positive button's listener is also given this activity; the other buttons get
        // listeners holding only a number.
        alertDialogBuilder.setPositiveButton(R.string.rateButton, MainDialogClickListener(this, 4))
        alertDialogBuilder.setNegativeButton(R.string.cancel, OptionDialogClickListener(5))
        alertDialogBuilder.setNeutralButton(R.string.later, OptionDialogClickListener(8))
        alertDialogBuilder.show()
    }

    private fun aboutAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.app_name)
        alertDialogBuilder.setMessage(R.string.aboutMessage)
        alertDialogBuilder.setPositiveButton(R.string.ok, OptionDialogClickListener(7))
        alertDialogBuilder.setNegativeButton(R.string.cancel, OptionDialogClickListener(6))
        alertDialogBuilder.setNeutralButton(R.string.close, OptionDialogClickListener(9))
        alertDialogBuilder.show()
    }

    // The app's own store page, opened with ACTION_VIEW as MainActivity.openOtherApp does.
    private fun openStorePage() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The activity's own packageName fills the id parameter, so the page always matches the
        // installed package.
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun onSettingsListDialogClick(activity: SettingsActivity, dialog: DialogInterface, which: Int) = with(activity) {
            openStorePage()
        }

        @JvmStatic
        fun onOptionDialogCancel(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onAboutDialogCancel(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onAboutDialogOk(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onOptionDialogClose(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onOptionDialogDismiss(dialog: DialogInterface, which: Int) {
        }
    }
}
