/*
 * Hosts the bottom-navigation shell and enforces two session timeouts: a 5-minute inactivity
 * timeout, run by a Handler callback that each user interaction reschedules, and a 10-minute
 * overall CountDownTimer that starts on request. Both end in showSessionTimeout, which toggles the
 * bottom nav, navigates to the session-timeout screen and logs out on a background coroutine. The
 * timestamps and the isSessionOver flag live in the companion, so they survive activity
 * recreation, and onStart uses them to time out or reschedule after the app returns. LiveData
 * events from the view model drive the bottom nav's visibility, selected tab and enabled items,
 * and onCreate also starts Apptentive and Adobe Mobile.
 */
package com.solbetor.platform.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.apptentive.android.sdk.Apptentive
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.ServePlatformApplication
import com.solbetor.platform.repository.LoginRepository
import com.solbetor.platform.ui.login.LoginFragment
import com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsFragment
import com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderFragment
import com.solbetor.platform.ui.splash.SplashFragment
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.extension.setupWithNavController1
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var repository: LoginRepository
    @Inject
    lateinit var environmentManager: EnvironmentManager
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Set by setupBottomNav and read by onSupportNavigateUp.
     */
    private var navController: LiveData<NavController>? = null
    private lateinit var bottomNav: BottomNavigationView

    /**
     * Both delegates ask for the same ItemViewModel type from this activity, so they resolve to
     * the same instance.
     */
    private val viewModel by viewModels<ItemViewModel>()
    private val activityViewModel by viewModels<ItemViewModel>()

    /** Calculates overall-session timeout */
    val timer = object : CountDownTimer(overallSessionTimeout, 1000) {
        // onTick does nothing; only onFinish matters, and it runs once, 10 minutes after start().
        // Calling start() again restarts the full countdown.
        override fun onTick(millisUntilFinished: Long) {}

        // The flag is set first so later touches in onUserInteraction stop the timers instead of
        // rescheduling them.
        override fun onFinish() {
            isSessionOver = true
            showSessionTimeout()
        }
    }

    private fun observeViewModel() {
        viewModel.bottomNavigationViewEvent.observe(this, {
            // Toggles the bar: VISIBLE becomes GONE, and any other state becomes VISIBLE.
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).apply {
                visibility =
                    if (findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        })

        viewModel.moneyInBottomNavigationViewEvent.observe(this, {
            val moneyInMenuItem =
                bottomNav.menu.findItem(R.id.menu_item_bottom_nav_money_in)
            // Setting selectedItemId switches tabs as a tap would. bottomNav must already be
            // assigned by setupBottomNav.
            bottomNav.selectedItemId = moneyInMenuItem.itemId})

        viewModel.moneyOutBottomNavigationViewEvent.observe(this, {
            val moneyOutMenuItem =
                bottomNav.menu.findItem(R.id.menu_item_bottom_nav_money_out)
            bottomNav.selectedItemId = moneyOutMenuItem.itemId})

        viewModel.showMoneyInBottomNavigation.observe(this, {
            val moneyInMenuItem =
                bottomNav.menu.findItem(R.id.menu_item_bottom_nav_money_in)
            // The event's Boolean sets whether the Money In tab can be selected.
            moneyInMenuItem.isEnabled = it

        })

        viewModel.showMoneyOutBottomNavigation.observe(this, {
            val moneyOutMenuItem =
                bottomNav.menu.findItem(R.id.menu_item_bottom_nav_money_out)
            moneyOutMenuItem.isEnabled = it

        })

        viewModel.startTimeEvent.observe(this, {
            // Each event restarts the overall 10-minute countdown from its full length.
            timer.start()
        })

        viewModel.hideBottomNavigationEvent.observe(this, {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        })

        viewModel.showBottomNavigationEvent.observe(this, {
            findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.VISIBLE
        })
    }

    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread.
     */
    private val disconnectHandler = Handler()

    private val disconnectCallback = Runnable {
        // Splash and login screens are exempt, so the inactivity timeout does nothing while they
        // are showing.
        if (!checkNonSessionScreenInstance()) {
            isSessionOver = true
            showSessionTimeout()
        }
    }

    /**
     * Removing the pending callback first keeps only one scheduled. Example: onStart after 2 idle
     * minutes passes 300000 - 120000 = 180000 ms.
     */
    fun resetDisconnectTimer(timeInMillis: Long = interactionTimeout) {
        isSessionOver = false
        disconnectHandler.removeCallbacks(disconnectCallback)
        disconnectHandler.postDelayed(disconnectCallback, timeInMillis)
    }

    private fun setupBottomNav() {
        val navGraphIds = listOf(
            R.navigation.navigation,
            R.navigation.money_in_navigation,
            R.navigation.money_out_navigation,
            R.navigation.profile_navigation)

        /** Initialize bottom nav */
        bottomNav = findViewById(R.id.bottom_nav_view)
        // The menu is inflated before setupWithNavController1 receives the four graphs, the
        // container and the launch intent, and the LiveData it returns becomes navController.
        bottomNav.inflateMenu(R.menu.bottom_nav)
        /** Set up with navigation graph */
        navController = bottomNav.setupWithNavController1(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.fragment,
            intent = intent
        )
    }

    /**
     * The data is sent only when AppTentiveUtil reports a valid key and signature; otherwise it is
     * dropped.
     */
    fun addCustomerDataToApptentive(key: String, value: String) {
        if(AppTentiveUtil.isKeyAndSignatureValid()) { AppTentiveUtil.addCustomerData(key, value) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation onRestoreInstanceState calls setupBottomNav instead, so setup happens once
        // per creation.
        if (savedInstanceState == null) { setupBottomNav() }
        // Cleared only on a fresh start. The setter also copies the old value into
        // previousInteractedTime.
        if (savedInstanceState == null) { lastUserInteractedTime = 0 }
        val uuid = UUID.randomUUID().toString()
        // A new random ID is stored on every onCreate, recreations included.
        sharedPreferences.edit().also { it.putString("device_profile_transaction_id", uuid).apply() }
        AppTentiveUtil.getApptentiveCredentials(environmentManager)
        // This depends on the credentials loaded on the line above, so the two calls must stay in
        // this order.
        if (AppTentiveUtil.isKeyAndSignatureValid()) { Apptentive.register(application, AppTentiveUtil.getApptentiveConfiguration()) }
        MobileCore.setApplication(ServePlatformApplication.instance)
        // Adobe needs the application and app ID set before the extensions register and start()
        // runs.
        MobileCore.configureWithAppID(environmentManager.currentEnvironment.adobeAnalyticsId)
        try {
            Analytics.registerExtension()
            Identity.registerExtension()
            MobileCore.start(null)
        } catch (e: InvalidInitException) {
            Log.e("Hello", "MainActivity")
            e.printStackTrace()
        }
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        observeViewModel()
    }

    /**
     * onCreate skipped setupBottomNav because the bundle was non-null, so it is rebuilt here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNav()
    }

    override fun onStart() {
        super.onStart()
        /** calculate time difference */
        val interval = System.currentTimeMillis() - lastUserInteractedTime

        /**
         * time out if interval is greater than the 5 minute timeout and no non session screen
         * like splash or login listing screen is available
         */
        if (lastUserInteractedTime > 0 && interval > interactionTimeout && !checkNonSessionScreenInstance()) {
            // Example: last touch 6 minutes ago gives 360000 > 300000, so the session ends. After
            // 2 minutes the else branch reschedules with 180000 ms. A zero timestamp means no
            // touch was recorded, and neither branch runs.
            isSessionOver = true
            showSessionTimeout()
        } else if (lastUserInteractedTime != 0L && !isSessionOver) {
            resetDisconnectTimer(interactionTimeout - interval)
        }
    }

    override fun onStop() {
        super.onStop()
        // This cancels the overall timer too, and onStart does not restart it.
        stopDisconnectTimer()
    }
    /**
     * The current tab's controller handles Up first, and the default runs only if navigateUp
     * returns false.
     */
    override fun onSupportNavigateUp() = navController?.value?.navigateUp()!! || super.onSupportNavigateUp()

    /** This will detect screen touch on any activity's child */
    override fun onUserInteraction() {
        /** Store current time of user interacted */
        lastUserInteractedTime = System.currentTimeMillis()

        /** check if non session screen like splash or login listing screen is available */
        if (!checkNonSessionScreenInstance()) {
            // Once the session is over, touches cancel the timers instead of restarting them.
            if (isSessionOver) { stopDisconnectTimer() } else { resetDisconnectTimer() }
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Android calls onUserInteraction just before this, so restoring the previous timestamp
        // keeps the leaving gesture from counting as activity.
        lastUserInteractedTime = previousInteractedTime
    }

    fun checkNonSessionScreenInstance(): Boolean {
        /** check if non session screen like splash or login listing screen is available */
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?
        navHost?.let { navFragment ->
            val currentFragment = navFragment.childFragmentManager.fragments[0]
            // Only the first child fragment of a visible nav host is checked.
            if (navFragment.isVisible && (currentFragment is SplashFragment || currentFragment is LoginFragment))
                return true
        }
        return false
    }

    fun showSessionTimeout() {
        /**
         * to handle session time out for only add cash and atm location ; dismiss dialog globally
         */
        currentFragment?.let {
            // Only these two screens get a global dialog dismissal before the timeout screen
            // opens.
            if (it is AddCashLocationsFragment || it is AtmFinderFragment) {
                activityViewModel.dismissDialogGlobally()
            }
        }

        // This toggles the bar rather than hiding it, because the observer above flips visibility.
        viewModel.bottomNavigationViewEvent.call()
        findNavController(R.id.fragment).navigate(R.id.sessionTimeoutFragment)

        // The coroutine is not tied to the activity's lifecycle, so logout is not cancelled when
        // the activity goes away. stopDisconnectTimer runs only if logout returns without
        // throwing, and errors go to Crashlytics.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                repository.logout()
                stopDisconnectTimer()
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same as a startTimeEvent.
     */
    fun startOverallSessionTimer() {
        timer.start()
    }

    /**
     * Cancels both timeouts. Exceptions are recorded to Crashlytics instead of being rethrown.
     */
    fun stopDisconnectTimer() {
        try {
            disconnectHandler.removeCallbacks(disconnectCallback)
            timer.cancel()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Returns null when there is no fragment in R.id.fragment; otherwise returns the nav host's
     * first child fragment.
     */
    val currentFragment: Fragment?
        get() {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment) ?: return null
            return (navHostFragment as NavHostFragment).childFragmentManager.fragments[0]
        }

    /**
     * The event is sent only when Apptentive credentials are valid.
     */
    fun engageApptentive(eventType: String) {
        if(AppTentiveUtil.isKeyAndSignatureValid()) { AppTentiveUtil.engageApptentive(this, eventType) }
    }

    /**
     * Companion values are static, so all MainActivity instances in the process share them.
     */
    companion object {

        /** Overall Session timeout = 10 mins in milliseconds */
        private const val overallSessionTimeout = 10 * 60 * 1000L

        /** Interaction timeout = 5 mins in milliseconds */
        private const val interactionTimeout = 5 * 60 * 1000L

        private lateinit var instance: ServePlatformApplication

        @Synchronized
        fun getInstance(): ServePlatformApplication {
            return instance
        }

        private fun setInstance(application: ServePlatformApplication) {
            instance = application
        }
        var lastUserInteractedTime: Long = 0
            set(value) {
                // Example: setting 1000 and then 5000 leaves previousInteractedTime at 1000.
                previousInteractedTime = field
                field = value
            }
        var previousInteractedTime: Long = 0
        /**
         * Java callers see setIsSessionOver instead of the default setSessionOver.
         */
        @set:JvmName("setIsSessionOver")
        var isSessionOver = false
    }
}
