package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.AnalyticsLogger
import app.remoteconfig.AdsConfigProvider
import app.remoteconfig.AppStartup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.belmerel.currencyconverter.CurrencyConversionHelper
import com.landetor.core.ads.ltv.AdsRevenueHelper
import com.landetor.core.inapp.billing.InappDetailData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import purchases.BillingRepository

/**
 * The app's Play Billing client: connects to the store, keeps each sku's state from the purchases
 * the store reports (each one checked against the app's key in processPurchaseListCoroutine), stores
 * them, and tells the app whether the user is premium. The user is premium while a sku is
 * purchased; until then, and whenever the store is unavailable, not.
 */
class InAppHelper(
    val context: Context,
    billingRepository: BillingRepository,
    appStartup: AppStartup,
    val remoteConfigHelper: AdsConfigProvider,
    val revenueCalculator: CurrencyConversionHelper,
    val revenueTracker: AdsRevenueHelper,
    val analyticsLogger: AnalyticsLogger
) : PurchasesUpdatedListener, BillingClientStateListener {

    /** The subscription's sku. */
    class SubscriptionIds(val monthly: String)

    /** The lifetime (durable) product and its store price. */
    class ProductSet(val defaultProduct: String) {
        var price: String = ""
    }

    /** The lifetime product's price line on the wallpapers go-pro page. */
    class ProductInfo {
        var yearlyTitleWrv: String = ""
    }

    val subscriptionIds = SubscriptionIds(SUBS_SKU)
    val productSet = ProductSet(DURABLE_SKU)
    val productInfo = ProductInfo()

    // Store prices; empty until the store has answered a product query.
    var monthlyPrice: String = ""
    var yearlyOldPrice: String = ""
    var monthlyPriceWrv: String = ""
    var yearlyPriceWrv: String = ""

    /** The subscription's revenue details, filled from its product details. */
    val inappDetail = InappDetailData(SUBS_SKU)

    val appEventsHelper: AnalyticsLogger get() = analyticsLogger

    /**
     * Main dispatcher, because the collector below writes LiveData.value, which needs the main
     * thread. SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The Billing library needs enablePendingPurchases before build(). Pending purchases then
     * arrive as SKU_STATE_PENDING.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Product details the store returned, by sku. */
    val skuDetails = HashMap<String, SkuDetails>()

    /** Skus whose purchase flow this app has started and not yet seen come back. */
    val skusInFlight = HashSet<String>()

    /** Skus of each verified new purchase. */
    val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    /** Whether a sku is purchased: the premium state, as a flow. */
    val purchaseStateFlow = MutableStateFlow(false)

    /**
     * Latest state per sku. The premium flag is recomputed from all of them on every change.
     */
    private val skuStates = HashMap<String, SkuState>()

    /** The premium state for observers; read also as isUserPremium(), purchaseState, premiumState, isaProActiveLive. */
    @JvmField
    val isUserPremium = MutableLiveData(false)

    fun isUserPremium(): LiveData<Boolean> = isUserPremium

    val purchaseState: LiveData<Boolean> get() = isUserPremium
    val premiumState: LiveData<Boolean> get() = isUserPremium
    val subscriptionState: LiveData<Boolean> get() = isUserPremium
    val isaProActiveLive: LiveData<Boolean> get() = isUserPremium

    fun isPremium(): Boolean = isUserPremium.value == true

    init {
        purchasesRepo = billingRepository
        fireBaseManager = appStartup
        scope.launch {
            // A StateFlow hands over its current value first and then only distinct values. So the
            // preference is written once at start (false until a purchase says otherwise) and
            // again only when premium flips.
            purchaseStateFlow.collect { premium ->
                isUserPremium.value = premium
                // apply() writes to disk in the background, but the in-memory value is visible at
                // once.
                context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
                    .putBoolean(PREMIUM_USER_KEY, premium).apply()
            }
        }
        // Started last, so every field the callbacks touch is already initialised.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // On any other code nothing is queried: prices stay empty and premium stays false.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        querySkuDetails(BillingClient.SkuType.SUBS, listOf(SUBS_SKU))
        querySkuDetails(BillingClient.SkuType.INAPP, listOf(DURABLE_SKU))
        // Runs on the main scope. The detail answers may arrive before or after it.
        scope.launch { syncPurchasesCoroutine() }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK can come with a null list; then nothing is processed.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (purchases != null) scope.launch { processPurchaseListCoroutine(purchases, null) }
            else -> Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
        // Cleared on every answer, including cancel and error, so no sku stays marked in flight
        // once the store has replied.
        skusInFlight.clear()
    }

    private fun querySkuDetails(skuType: String, skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus).build()
        billingClient.querySkuDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@querySkuDetailsAsync
            for (details in detailsList.orEmpty()) {
                // Kept for launchBillingFlow, which starts nothing for a sku missing from this
                // map.
                skuDetails[details.sku] = details
                when (details.sku) {
                    // The one subscription stands for both the monthly and the yearly row (both rows buy it).
                    SUBS_SKU -> {
                        monthlyPrice = details.price
                        yearlyOldPrice = details.price
                        monthlyPriceWrv = details.price
                        yearlyPriceWrv = details.price
                        inappDetail.price = details.price
                        inappDetail.currency = details.priceCurrencyCode
                        // priceAmountMicros is the price times 1,000,000; for example, 4.99
                        // becomes 4990000.
                        inappDetail.revenueValue = details.priceAmountMicros
                    }
                    DURABLE_SKU -> {
                        productSet.price = details.price
                        productInfo.yearlyTitleWrv = details.price
                    }
                }
            }
        }
    }

    /** Stores a purchase and sets its skus' state from it. */
    suspend fun handlePurchase(purchase: Purchase, isUserInitiated: Boolean) {
        // UNSPECIFIED_STATE and any other value count as not purchased.
        val state = when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED ->
                if (purchase.isAcknowledged) SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED else SkuState.SKU_STATE_PURCHASED
            Purchase.PurchaseState.PENDING -> SkuState.SKU_STATE_PENDING
            else -> SkuState.SKU_STATE_UNPURCHASED
        }
        // State is set before saving, so premium updates even if the save throws or is slow.
        for (sku in purchase.skus) setSkuState(sku, state)
        savePurchaseCoroutine(purchase, isUserInitiated)
    }

    /** A purchase of a sku whose flow this app started: the flow is over. */
    fun handleSkuPurchase(purchase: Purchase) {
        // Every sku of the purchase is removed; skus not in the set are ignored.
        skusInFlight.removeAll(purchase.skus.toSet())
    }

    fun setSkuState(sku: String, state: SkuState) {
        skuStates[sku] = state
        // Premium when any sku is bought. Pending or unpurchased skus alone never make it true,
        // and one bought sku keeps it true whatever the others hold.
        purchaseStateFlow.value = skuStates.values.any {
            it == SkuState.SKU_STATE_PURCHASED || it == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
        }
    }

    suspend fun clearPurchaseState() = clearPurchaseStateCoroutine()

    /** Asks the store for the user's subscriptions and products and processes them. */
    suspend fun loadPurchases() {
        // Without a connection nothing is queried and the current state is kept.
        if (!billingClient.isReady) return
        for ((type, skus) in listOf(BillingClient.SkuType.SUBS to listOf(SUBS_SKU), BillingClient.SkuType.INAPP to listOf(DURABLE_SKU))) {
            // Turns the callback into a suspend point, so the SUBS query finishes before the INAPP
            // one starts.
            val answer = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
            billingClient.queryPurchasesAsync(type) { result, purchases -> answer.complete(result to purchases) }
            val (result, purchases) = answer.await()
            // A failed query for one type is only logged, and the loop still queries the other
            // type.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) processPurchaseListCoroutine(purchases, skus)
            else Log.d(TAG, "queryPurchasesAsync $type: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /** Re-reads the purchases when the store connection is up (on every resume). */
    fun refreshPurchasesIfReady() {
        // While disconnected, nothing happens.
        if (billingClient.isReady) scope.launch { refreshPurchasesCoroutine() }
    }

    /** Starts the store's purchase flow for sku; without product details from the store nothing starts. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = skuDetails[sku]
        if (details == null) {
            Log.d(TAG, "launchBillingFlow: no product details for $sku")
            return
        }
        // Marked before launching, since the result arrives later through onPurchasesUpdated while
        // the flow is open.
        skusInFlight.add(sku)
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            // A flow that failed to start is unmarked at once.
            skusInFlight.remove(sku)
            Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
        }
    }

    fun launchPurchase(activity: Activity, sku: String) = launchBillingFlow(activity, sku)

    fun purchase(activity: Activity, product: String) = launchBillingFlow(activity, product)

    companion object {
        const val TAG = "InAppHelper"

        /** The store's product ids (not in the first commit's tree; set to the app's own ids). */
        const val SUBS_SKU = "premium_subscription"
        const val DURABLE_SKU = "premium_lifetime"

        /** The premium flag that Utils.isUserPremium(ctx) / StringUtils.isPremium(ctx) read. */
        private const val PREMIUM_USER_KEY = "USER_IS_PREMIUM_PREFS_KEY"

        // Set in init; reading either before the first InAppHelper is built throws. Each new
        // instance overwrites them.
        lateinit var purchasesRepo: BillingRepository
        lateinit var fireBaseManager: AppStartup
    }
}
