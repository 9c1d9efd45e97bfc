/*
 * Shows a list of audio stories with inline playback, and handles a one-time full-access purchase,
 * review prompts and several dialogs. On creation the activity counts launches in
 * SharedPreference, builds the list with a footer, starts the billing connection and picks its
 * behaviour by the two-letter language code. Billing goes from startConnection to querySkuDetails,
 * which stores the SKU details and price that buyAlert and launchBilling use; purchase results
 * arrive in onPurchasesUpdated and are acknowledged. StoryAdapter tracks the current row and a
 * play flag, and drives a MediaPlayer, Handler and Runnable kept in the fields of its own
 * MainActivity instance.
 */
package com.belvania.bible.audio.stories.kids

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.Collections
import java.util.Locale
import java.util.Random

class MainActivity : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * Mirrors the saved "purchase" preference; it is set to true for Russian and again by
     * updatePurchase.
     */
    private var purchase: Boolean = false
    private lateinit var listView: ListView
    private lateinit var storyAdapter: StoryAdapter
    /**
     * Header row that opens the buy dialog when tapped; removeHeader takes it out of the list.
     */
    private var header: View? = null
    /**
     * Launch number including this start, read from and written back to the "launchAppCount"
     * preference; the values 5 and 15 trigger a review request.
     */
    private var launchAppCount: Int = 0
    private lateinit var billingClient: BillingClient

    /**
     * Stays null until querySkuDetails finds the full access product, and launchBilling does
     * nothing while it is null.
     */
    private var mSkuDetails: SkuDetails? = null
    private val skuList = listOf("biblefullaccess")
    private val skuIdFullAccess = "biblefullaccess"
    private var skuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()
    /**
     * Localized price text from the SKU details, appended to the buy button label once it is
     * known.
     */
    private var price: String? = null
    private var manager: ReviewManager? = null
    /**
     * Together with runnable, drives the once-per-second seek bar updates; the adapter writes
     * these fields on its own MainActivity instance.
     */
    private var handler: Handler = Handler()
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var runnable: Runnable
    /**
     * First two characters of the default locale tag, for example "ru-RU" gives "ru" and "pt-BR"
     * gives "pt".
     */
    private var currentLang: String = Locale.getDefault().toLanguageTag().take(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val context: Context = applicationContext ?: this
        // Created once here and used later by requestReview and onResultReceived.
        manager = ReviewManagerFactory.create(context)
        val preference = SharedPreference(this)
        val value = preference.getValueInt("launchAppCount")
        // Incremented on every onCreate, so a recreated activity counts too; for example a stored
        // 4 becomes 5 and triggers a review request below.
        launchAppCount = value + 1
        preference.save("launchAppCount", launchAppCount)
        purchase = preference.getValueBoolien("purchase", false)
        listView = findViewById(R.id.story_listView)
        storyAdapter = StoryAdapter(this)

        header = layoutInflater.inflate(R.layout.header_storylist, null)
        val footer: View = layoutInflater.inflate(R.layout.footer_storylist, null)
        header?.setBackgroundResource(R.drawable.header_cell)
        // The header is never added while every story is free
        if (false) {
            listView.addHeaderView(header)
        }
        listView.addFooterView(footer)
        listView.setAdapter(storyAdapter)
        // The listener is attached even when the header is not part of the list.
        header?.setOnClickListener {
            buyAlert()
        }

        val footerSoon: View = footer.findViewById(R.id.footerSoon)
        footerSoon.setBackgroundResource(R.drawable.rounded_cell)

        val footerBible: View = footer.findViewById(R.id.footerBible)
        footerBible.setBackgroundResource(R.drawable.rounded_cell)

        val footerBibleButton: Button = footer.findViewById(R.id.footer_bible_button)
        footerBibleButton.setOnClickListener {
            openOtherAppAlert()
        }

        // The connection is asynchronous, so SKU details and price arrive later, and a buy dialog
        // opened before then shows no price.
        setupBillingClient()

        // Russian grants full access without a purchase; the five listed languages show the
        // first-launch message on every creation; any other language gets neither.
        when(currentLang) {
            "ru" -> {
                purchase = true
                removeHeader()
            }
            "es", "de", "pt", "fr", "it" -> {
                firsLaunchAlert()
            }
        }
        if (true) {
            // The review prompt is requested only on the fifth and fifteenth launch; any other
            // count skips it.
            if (launchAppCount == 5 || launchAppCount == 15) {
                requestReview()
            }
        } else {
            if (launchAppCount == 5 || launchAppCount == 25) {
                requestReview()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Playback stops after the default back handling has run.
        storyAdapter.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the story player and any pending seek bar callbacks.
        storyAdapter.release()
    }

    // Menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.app_bar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The shuffle item opens the play settings dialog, which offers shuffle and the auto
            // play toggle.
            R.id.action_shuffle -> {
                if (true) {
                    playSettings()
                } else {
                    buyAlert()
                }
                true
            }
            R.id.action_settings -> {
                openSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openSettings() {
        val intent = Intent(this@MainActivity, SettingsActivity::class.java)
        this.startActivity(intent)
    }

    private fun playSettings() {
        val playMode: String
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.playSettingsTitle)

        // The negative button names the action it will take: with auto play on it shows the
        // autoPlayOff label, with it off the autoPlayOn label.
        if (storyAdapter.autoPlay) playMode = getString(R.string.autoPlayOff) else playMode = getString(R.string.autoPlayOn)

        alertDialogBuilder.setPositiveButton(getString(R.string.shuffleTitle), MainDialogClickListener(this, 2))
        alertDialogBuilder.setNegativeButton(playMode, MainDialogClickListener(this, 3))
        alertDialogBuilder.setNeutralButton(R.string.cancel, OptionDialogClickListener(0))
        alertDialogBuilder.show()
    }

    private fun openOtherAppAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(getString(R.string.openOtherAppTitle))
        alertDialogBuilder.setPositiveButton(getString(R.string.openOtherAppButton), MainDialogClickListener(this, 1))
        alertDialogBuilder.setNegativeButton(R.string.cancel, OptionDialogClickListener(1))
        alertDialogBuilder.show()
    }

    /**
     * Opens the store page through any app that handles ACTION_VIEW for the link; startActivity
     * throws ActivityNotFoundException if no app handles it.
     */
    private fun openOtherApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.bedtime.audio.stories.kids")
        startActivity(intent)
    }

    private fun buyAlert() {
        val buttonText: String
        val textMessagePart = getString(R.string.payWallSubTitle) + "\n" + "\n" + getString(R.string.payWallFeaturesList)
        // Once the SKU query has finished, the label is the buy text, a space and the price
        // string; before that it is the buy text alone.
        if (price != null) buttonText = getString(R.string.buy) + " " + price else buttonText = getString(R.string.buy)

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.payWallTitle)
        alertDialogBuilder.setMessage(textMessagePart)
        alertDialogBuilder.setPositiveButton(buttonText, MainDialogClickListener(this, 0))
        alertDialogBuilder.setNeutralButton(R.string.cancel, OptionDialogClickListener(3))
        alertDialogBuilder.show()
    }

    private fun firsLaunchAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(R.string.firstLaunchMessage)
        alertDialogBuilder.setPositiveButton(R.string.ok, OptionDialogClickListener(2))
        alertDialogBuilder.show()
    }

    /**
     * Only entries in the PURCHASED state are acknowledged, and pending ones are skipped. A cancel
     * does nothing, and ITEM_ALREADY_OWNED posts a task to the main looper instead of
     * acknowledging.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    continue
                }
                val purchaseToken: String = purchase.purchaseToken
                acknowledgePurchase(purchaseToken)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Nothing to do when the user cancels the purchase
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Handler(Looper.getMainLooper()).post(MainActivityTaskRunnable(this, 0))
        }
    }

    private fun launchBilling() {
        // Until querySkuDetails has stored details, a tap here has no effect.
        if (mSkuDetails != null) {
            val params = BillingFlowParams.newBuilder()
                .setSkuDetails(mSkuDetails!!)
                .build()
            billingClient.launchBillingFlow(this@MainActivity, params)
        }
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        // Acknowledgement completes asynchronously. On OK with a non-empty token, a task is posted
        // to the main looper so that follow-up work runs on the main thread whatever thread the
        // callback uses. Any other result is only logged.
        billingClient.acknowledgePurchase(params) { billingResult ->
            val billingResponseCode = billingResult.responseCode
            if (billingResponseCode == BillingClient.BillingResponseCode.OK && purchaseToken.length > 0) {
                System.out.println("onPurchases Updated consumeAsync, purchases token removed")
                Handler(Looper.getMainLooper()).post(MainActivityTaskRunnable(this, 1))
            } else {
                System.out.println("onPurchases some troubles happened: $billingResponseCode")
            }
        }
    }


    private fun querySkuDetails() {
        // The query needs a ready client, and otherwise only logs. From the returned list, only
        // the entry whose sku equals skuIdFullAccess is kept, and the map entry, mSkuDetails and
        // price are set together.
        if (billingClient.isReady) {
            val skuIdList = ArrayList(skuList)
            val params = SkuDetailsParams
                .newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuIdList)
                .build()
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                // Processing the SKU details
                if (skuDetailsList != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                    skuDetailsList.forEach { skuDetails ->
                        if (skuDetails.sku == skuIdFullAccess) {
                            skuDetailsMap[skuDetails.sku] = skuDetails
                            mSkuDetails = skuDetails
                            price = skuDetails.price
                        }
                    }
                }
            }
        } else {
            System.out.println("Billing Client not ready")
        }
    }

    private fun removeHeader() {
        listView.removeHeaderView(header)
    }

    private fun requestReview() {
        // The request finishes asynchronously, and its result goes to the callback object built
        // with the request and this activity.
        val request = manager?.requestReviewFlow()
        if (request != null) {
            request.addOnCompleteListener(MainActivityCallback(request, this))
        }
    }

    private fun setupBillingClient() {
        // The activity is the purchases listener, so purchase results come back through
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this@MainActivity)
            .setListener(this@MainActivity)
            .enablePendingPurchases()
            .build()
        // The SKU query runs only after setup reports OK; a disconnect is logged and no reconnect
        // is attempted here.
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                System.out.println("BILLING | onBillingServiceDisconnected | DISCONNECTED")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        System.out.println("BILLING | startConnection | RESULT: OK")
                        querySkuDetails()
                    }
                    else -> {System.out.println("BILLING | startConnection | RESULT: ERROR")}
                }
            }
        })
    }

    /**
     * These functions receive the activity or adapter as a parameter and run inside with(), which
     * gives them access to its private members.
     */
    companion object {
        @JvmStatic
        fun onBibleDialogClick(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            // Stops any playing story before the purchase flow opens.
            storyAdapter.stop()
            launchBilling()
        }

        @JvmStatic
        fun onOpenOtherAppClick(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            openOtherApp()
        }

        @JvmStatic
        fun onShuffleClick(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            storyAdapter.shuffle()
        }

        @JvmStatic
        fun onAutoPlayClick(activity: MainActivity, dialog: DialogInterface, which: Int) = with(activity) {
            // Flips auto play, which playComplete reads when a story ends.
            storyAdapter.autoPlay = !storyAdapter.autoPlay
        }

        @JvmStatic
        fun onPlaySettingsCancel(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onOpenOtherAppCancel(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onFirstLaunchOk(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onCanceledTimerDialogClick(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onCreateTask(activity: MainActivity) = with(activity) {
            storyAdapter.updatePurchase()
        }

        @JvmStatic
        fun onStartTask(activity: MainActivity) = with(activity) {
            storyAdapter.updatePurchase()
        }

        @JvmStatic
        fun onResultReceived(request: Task<ReviewInfo>, activity: MainActivity, result: Task<ReviewInfo>) = with(activity) {
            // Only a successful request leads to the review flow, launched after a 1200 ms delay
            // on the main looper; a failed request is dropped.
            if (request.isSuccessful) {
                val reviewInfo: ReviewInfo = request.result
                Handler(Looper.getMainLooper()).postDelayed({
                    val flow = manager?.launchReviewFlow(this, reviewInfo)
                    flow?.addOnCompleteListener { _ -> }
                }, 1200)
            }
        }
    }

    /**
     * Binds the stories as rows and plays one at a time. currentPlayback holds the position of the
     * current row or null, and play tells whether it is sounding. The click handler, playComplete,
     * shuffle, stop and updatePurchase change both, and most of them end with notifyDataSetChanged
     * so that getView redraws the rows.
     */
    class StoryAdapter(private val context: Activity): BaseAdapter() {

        private val mContext: Context
        /**
         * Each Triple holds a row's image resource, title and duration text; getView points this
         * list and playList at the Russian or English lists.
         */
        private var storyList: List<Triple<Int, String, String>>
        private val storyListEn: List<Triple<Int, String, String>> = Stories.getInstance().storyListEn
        private val infoListEn: List<String> = Stories.getInstance().infoListEn
        private val storyListRu: List<Triple<Int, String, String>> = Stories.getInstance().storyListRu
        private val infoListRu: List<String> = Stories.getInstance().infoListRu
        private var currentLang = Locale.getDefault().toLanguageTag().take(2)
        private var currentPlayback: Int? = null
        private var play = false
        /**
         * Its mediaPlayer, handler and runnable fields carry the playback state for all rows.
         */
        private val mainActivity = MainActivity()
        private val sharedPreference: SharedPreference = SharedPreference(context)

        /**
         * Audio resource ids in the same order as storyList, so position n plays playList[n].
         */
        private var playList: List<Int>

        private val playListEn: List<Int>
        private val playListRu: List<Int>

        /**
         * Read by playComplete to decide whether the next story starts when one ends.
         */
        var autoPlay = true
        /**
         * Starts from the saved flag; getView sets it to true for Russian.
         */
        private var purchase = sharedPreference.getValueBoolien("purchase", false)

        override fun getCount(): Int {
            return storyList.size
        }

        override fun getItem(position: Int): Any {
            // The image resource id doubles as the item and as the row id in getItemId.
            return storyList[position].first
        }

        override fun getItemId(position: Int): Long {
            return storyList[position].first.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val layoutInflater = context.layoutInflater
            // A fresh row is inflated on every call without using convertView, so the tags and
            // listeners are set anew each time.
            val rowMain = layoutInflater.inflate(R.layout.story_list_layout, parent, false)

            val storyImageView = rowMain.findViewById<ImageView>(R.id.story_list_image)
            val storyName = rowMain.findViewById<TextView>(R.id.story_list_title)
            val storyTime = rowMain.findViewById<TextView>(R.id.story_list_time)
            val infoButton = rowMain.findViewById<Button>(R.id.story_list_info)
            val playButton = rowMain.findViewById<Button>(R.id.story_list_play)
            val seekBar = rowMain.findViewById<SeekBar>(R.id.seekBar)


            if (currentLang == "ru") purchase = true

            // The lists are chosen again on each bind, so storyList and playList follow the
            // current language.
            if (currentLang == "ru") {
                storyList = storyListRu
                playList = playListRu
            } else {
                storyList = storyListEn
                playList = playListEn
            }


            storyImageView.setImageResource(storyList[position].first)
            storyName.text = storyList[position].second
            storyTime.text = storyList[position].third
            // The tags carry the row position that the info and play click handlers read back.
            playButton.tag = position
            infoButton.tag = position

            if (true || position <=1) playButton.setBackgroundResource(R.drawable.btn_play)
            else playButton.setBackgroundResource(R.drawable.btn_lock)

            rowMain.setBackgroundResource(R.drawable.rounded_cell)
            // Rows are 100 dp high; the current row grows to 150.
            rowMain.layoutParams.height =  100.toDp(context)

            if (currentPlayback != null && position == currentPlayback) {
                rowMain.layoutParams.height =  150.toDp(context)
                if(play) playButton.setBackgroundResource(R.drawable.btn_pause)
                else playButton.setBackgroundResource(R.drawable.btn_play)

                // Duration in whole seconds, for example 185400 ms gives 185, which matches the
                // progress the runnable sets.
                seekBar.max = getSeconds(mainActivity.mediaPlayer)

                // The runnable re-posts itself every 1000 ms while a story is current, so the bar
                // of the playing row keeps moving. A rebind drops the previous chain first.
                mainActivity.handler.removeCallbacksAndMessages(null)
                mainActivity.runnable = Runnable {
                    seekBar.progress = getCurrentSeconds(mainActivity.mediaPlayer)
                    if (currentPlayback != null) mainActivity.handler.postDelayed(mainActivity.runnable, 1000)
                }
                mainActivity.handler.postDelayed(mainActivity.runnable, 1000)
            }

            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar, seconds: Int, fromUser: Boolean){
                    // Only user drags seek, and the value is in seconds, so 42 becomes 42000 ms;
                    // progress set by the runnable has fromUser false and does not seek.
                    if (fromUser) mainActivity.mediaPlayer.seekTo(seconds * 1000)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar){
                }

                override fun onStopTrackingTouch(seekBar: SeekBar){
                }
            })

            infoButton.setOnClickListener(StoryAdapterClickListener(infoButton, this))

            playButton.setOnClickListener(StoryAdapterClickListener(this, playButton))

            return rowMain
        }

        private fun getSeconds(mediaPlayer: MediaPlayer): Int {
            return mediaPlayer.duration / 1000
        }

        private fun getCurrentSeconds(mediaPlayer: MediaPlayer): Int {
            return mediaPlayer.currentPosition / 1000
        }

        /**
         * The info list is indexed with the same position as the story list, so both must keep the
         * same order; shuffle keeps them matched.
         */
        private fun infoAlert(position: Int) {
            val alertDialogBuilder = AlertDialog.Builder(context)
            if (currentLang == "ru") {
                alertDialogBuilder.setTitle(storyListRu[position].second)
                alertDialogBuilder.setMessage(infoListRu[position])
            } else {
                alertDialogBuilder.setTitle(storyListEn[position].second)
                alertDialogBuilder.setMessage(infoListEn[position])
            }

            alertDialogBuilder.setPositiveButton(R.string.close, OptionDialogClickListener(4))
            alertDialogBuilder.show()
        }

        /**
         * Registers a completion listener on the current player. With auto play on and a current
         * story that is not the last, the next position is created and started and gets this
         * listener again, because the listener belongs to the player that finished.
         */
        private fun playComplete(){
            mainActivity.mediaPlayer.setOnCompletionListener {
                if (true) {
                    // Play the next story unless the last one has finished or auto play is off
                    if (currentPlayback != playList.size - 1 && currentPlayback != null && autoPlay) {
                        currentPlayback = currentPlayback!! + 1
                        play = true
                        // The finished player is reset and released before the field is replaced
                        // with the next one.
                        mainActivity.mediaPlayer.reset()
                        mainActivity.mediaPlayer.release()

                        mainActivity.mediaPlayer = MediaPlayer.create(context, playList[currentPlayback!!])
                        mainActivity.mediaPlayer.start()
                        this.notifyDataSetChanged()
                        playComplete()
                        return@setOnCompletionListener
                    }
                } else if (currentPlayback != null) {
                    if (currentPlayback!! >= 1) {
                        currentPlayback = null
                        play = false
                        this.notifyDataSetChanged()
                        if (mContext is MainActivity && !mContext.isFinishing) {
                            mContext.buyAlert()
                        }
                        return@setOnCompletionListener
                    }
                    currentPlayback = currentPlayback!! + 1
                    play = true
                    mainActivity.mediaPlayer.reset()
                    mainActivity.mediaPlayer.release()

                    mainActivity.mediaPlayer = MediaPlayer.create(context, playList[currentPlayback!!])
                    mainActivity.mediaPlayer.start()
                    this.notifyDataSetChanged()
                    playComplete()
                    return@setOnCompletionListener
                }
                // Reached when auto play is off, no story is current, or the last story ended; for
                // example, with 10 stories, position 9 finishing stops playback here.
                currentPlayback = null
                play = false
                this.notifyDataSetChanged()
            }
        }

        fun shuffle() {
            // One seed for all three shuffles gives the same permutation to lists of equal size,
            // so image, audio and info stay matched by position.
            val seed = System.nanoTime()
            val infoList: List<String>
            if (currentLang == "ru") {
                Collections.shuffle(storyListRu, Random(seed))
                Collections.shuffle(playListRu, Random(seed))
                infoList = infoListRu
            } else {
                Collections.shuffle(storyListEn, Random(seed))
                Collections.shuffle(playListEn, Random(seed))
                infoList = infoListEn
            }

            Collections.shuffle(infoList, Random(seed))

            // Only a player that is sounding is stopped and reset; the current row is cleared
            // either way.
            if (play) {
                mainActivity.mediaPlayer.stop()
                mainActivity.mediaPlayer.reset()
            }

            currentPlayback = null
            play = false

            this.notifyDataSetChanged()
        }

        fun stop() {
            // A paused player is left untouched, but the current row and play flag are still
            // cleared and the rows redrawn.
            if (play) {
                mainActivity.mediaPlayer.stop()
                mainActivity.mediaPlayer.reset()
            }
            currentPlayback = null
            play = false
            this.notifyDataSetChanged()
        }

        /** Ends the seek bar ticks and frees the player when the screen is destroyed. */
        fun release() {
            mainActivity.handler.removeCallbacksAndMessages(null)
            // isInitialized covers the case where no story was ever started, in which the lateinit
            // player was never set.
            if (mainActivity::mediaPlayer.isInitialized) mainActivity.mediaPlayer.release()
        }

        /**
         * Records full access: saves "purchase" as true, stops playback, removes the activity's
         * header, sets its purchase flag, and then redraws.
         */
        fun updatePurchase() {
            purchase = true
            sharedPreference.save("purchase", purchase)

            if (play) {
                mainActivity.mediaPlayer.stop()
                mainActivity.mediaPlayer.reset()
            }
            currentPlayback = null
            play = false

            // mContext is the Activity given to the constructor; the safe cast skips the activity
            // steps for any other Activity type.
            val activity = mContext as? MainActivity
            activity?.let {
                it.removeHeader()
                it.purchase = true
            }
            this.notifyDataSetChanged()
        }

        companion object {
            @JvmStatic
            fun onStoryDialogClick(dialog: DialogInterface, which: Int) {
            }

            @JvmStatic
            fun onItemDetailClick(infoButton: Button, adapter: StoryAdapter, view: View) = with(adapter) {
                // The info button tag holds the row position set in getView.
                infoAlert(infoButton.tag as Int)
            }

            @JvmStatic
            fun onItemButtonClick(playButton: Button, adapter: StoryAdapter, view: View) = with(adapter) {
                if (playButton.tag as Int > 1 && false) {
                    if (mContext is MainActivity) {
                        mContext.buyAlert()
                    }
                } else {
                    if (currentPlayback == null || currentPlayback != playButton.tag as Int){
                        play = true


                        if (currentPlayback == null) {
                            if (playButton.tag != null) {
                                mainActivity.mediaPlayer = MediaPlayer.create(context, playList[playButton.tag as Int])
                                mainActivity.mediaPlayer.start()
                                this.notifyDataSetChanged()
                            }
                        } else {
                            mainActivity.mediaPlayer.stop()
                            mainActivity.mediaPlayer.reset()
                            mainActivity.mediaPlayer = MediaPlayer.create(context, playList[playButton.tag as Int])
                            mainActivity.mediaPlayer.start()
                            this.notifyDataSetChanged()
                        }
                    }
                    else {
                        if (play){
                            play = false
                            mainActivity.mediaPlayer.pause()
                            // Pausing changes only this button's background and does not redraw
                            // the rows.
                            playButton.setBackgroundResource(R.drawable.btn_play)
                        } else {
                            play = true

                            // Resumes from the paused position, and start follows the seek.
                            mainActivity.mediaPlayer.seekTo(mainActivity.mediaPlayer.currentPosition)

                            mainActivity.mediaPlayer.start()
                            playButton.setBackgroundResource(R.drawable.btn_pause)

                            this.notifyDataSetChanged()
                        }
                    }

                    currentPlayback = playButton.tag as Int
                    playComplete()
                }
            }
        }

        init {
            // The English lists are the defaults until getView picks by language; mContext keeps
            // the Activity passed to the constructor.
            storyList = Stories.getInstance().storyListEn
            playList = Stories.getInstance().playListEn
            playListEn = Stories.getInstance().playListEn
            playListRu = Stories.getInstance().playListRu
            mContext = context
        }
    }

}
