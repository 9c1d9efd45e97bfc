/*
 * Runs tests of the in-app review prompt and of unlocking a purchase. The review library's package
 * is instrumented so that a shadow can make ReviewManagerFactory.create return a counting
 * FakeReviewManager. Seeding the saved launch count before a start reaches the 5th and 15th starts
 * quickly. For purchases, the tests call onPurchasesUpdated directly with built results and
 * purchases. Where needed, they swap in a stub billing client by reflection, and they read the
 * unlock from the "purchase" preference.
 */
package com.belvania.bible.audio.stories.kids

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.play.core.review"])
class PurchaseAndReviewTest {

    /** The review library's FakeReviewManager in the manager's place, counting what the app asks of it. */
    class CountingReviewManager(context: Context) : FakeReviewManager(context) {
        var requests = 0
        var launches = 0
        /**
         * The fake's own tasks are still returned, so the app's listeners run as usual; only the
         * counts are added.
         */
        override fun requestReviewFlow(): Task<ReviewInfo> = super.requestReviewFlow().also { requests++ }
        override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
            super.launchReviewFlow(activity, reviewInfo).also { launches++ }
    }

    @Implements(ReviewManagerFactory::class)
    class ShadowReviewManagerFactory {
        companion object {
            /**
             * Must be set before the activity starts. A create call before that throws
             * UninitializedPropertyAccessException.
             */
            lateinit var manager: CountingReviewManager

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = manager
        }
    }

    /**
     * Each start adds one to the saved count, so a seed of 4 makes this the 5th start.
     */
    private fun startAfterLaunches(count: Int): MainActivity {
        SharedPreference(RuntimeEnvironment.getApplication()).save("launchAppCount", count)
        return startMainActivity()
    }

    @Test
    @Config(shadows = [ShadowReviewManagerFactory::class])
    fun reviewFlowIsLaunched1200msAfterASuccessfulRequestOnThe5thAnd15thStart() {
        val manager = CountingReviewManager(RuntimeEnvironment.getApplication())
        ShadowReviewManagerFactory.manager = manager
        // A seed of 3 makes the 4th start, which requests no review.
        startAfterLaunches(3)
        assertEquals(0, manager.requests)

        startAfterLaunches(4)
        assertEquals(1, manager.requests)
        // the start itself moves the clock a few frames on
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        // 1100 ms plus the few frames the start took still falls short of the 1200 ms delay; the
        // next 200 ms passes it.
        assertEquals(0, manager.launches)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(1, manager.launches)

        // A seed of 14 makes the 15th start, which asks for a second review.
        startAfterLaunches(14)
        assertEquals(2, manager.requests)
    }

    @Test
    fun aFailedReviewRequestLaunchesNothing() {
        // No shadow is listed, so the library's own manager runs. After two seconds no activity
        // may have been started.
        val activity = startAfterLaunches(4)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Builds a purchase from JSON with an empty signature. The tests pass 1 where they expect a
     * bought item and 4 where they expect a pending one.
     */
    private fun purchase(state: Int) = Purchase("{\"productId\":\"biblefullaccess\",\"purchaseToken\":\"token\",\"purchaseState\":$state}", "")

    /**
     * Reads false until the app saves the unlock.
     */
    private fun purchased() = SharedPreference(RuntimeEnvironment.getApplication()).getValueBoolien("purchase", false)

    @Test
    fun purchaseUnlocksOnlyAfterAnOkAcknowledgementOrWhenAlreadyOwned() {
        val activity = startMainActivity()
        // A user cancel with a null list must change nothing.
        activity.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        // no store here: the real client answers the acknowledgement with an error
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(1)))
        ShadowLooper.idleMainLooper()
        assertFalse(purchased())

        // ITEM_ALREADY_OWNED unlocks even with no purchase list.
        activity.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)
        ShadowLooper.idleMainLooper()
        assertTrue(purchased())
    }

    /** A test's own billing client that acknowledges with OK; nothing but this test sets it. */
    class AcknowledgingBillingClient : BillingClient() {
        val acknowledged = mutableListOf<String>()
        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            acknowledged.add(params.purchaseToken)
            listener.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build())
        }
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = throw UnsupportedOperationException()
        override fun launchBillingFlow(activity: Activity, params: com.android.billingclient.api.BillingFlowParams) = throw UnsupportedOperationException()
        override fun queryPurchases(type: String) = throw UnsupportedOperationException()
        override fun consumeAsync(params: com.android.billingclient.api.ConsumeParams, listener: com.android.billingclient.api.ConsumeResponseListener) = throw UnsupportedOperationException()
        override fun endConnection() {}
        override fun launchPriceChangeConfirmationFlow(activity: Activity, params: com.android.billingclient.api.PriceChangeFlowParams, listener: com.android.billingclient.api.PriceChangeConfirmationListener) = throw UnsupportedOperationException()
        override fun queryPurchaseHistoryAsync(type: String, listener: com.android.billingclient.api.PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
        override fun queryPurchasesAsync(type: String, listener: com.android.billingclient.api.PurchasesResponseListener) = throw UnsupportedOperationException()
        override fun querySkuDetailsAsync(params: com.android.billingclient.api.SkuDetailsParams, listener: com.android.billingclient.api.SkuDetailsResponseListener) = throw UnsupportedOperationException()
        override fun startConnection(listener: com.android.billingclient.api.BillingClientStateListener) {}
        override fun isReady() = true
    }

    @Test
    fun anOkAcknowledgementOfAPurchasedItemUnlocksAndAPendingOneIsSkipped() {
        val activity = startMainActivity()
        val client = AcknowledgingBillingClient()
        // The field is swapped after the start, so the app's connection setup has already run with
        // its own client.
        val field = MainActivity::class.java.getDeclaredField("billingClient")
        field.isAccessible = true
        field.set(activity, client)

        // A pending purchase must be neither acknowledged nor unlocked.
        activity.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(4)))
        ShadowLooper.idleMainLooper()
        assertFalse(purchased())

        activity.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase(1)))
        ShadowLooper.idleMainLooper()
        // The token from the JSON is acknowledged once, and only after that does the unlock
        // happen.
        assertEquals(listOf("token"), client.acknowledged)
        assertTrue(purchased())
    }
}
