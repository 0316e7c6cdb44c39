/*
 * Application entry point that publishes itself as a process-wide singleton and initializes the
 * third-party SDK once at startup. It keeps the SDK initializer's result as a flag.
 */
package com.solbetor.platform

import android.app.Application
import android.util.Log
import com.tordaria.ingosdk.android.IngoSdkManager
import com.tordaria.ingosdk.android.ingo_image_processor_video.IngoVideoImageCaptureExperience
import com.solbetor.platform.util.ingo.IngoGoogleAnalyticsHelper
import com.solbetor.platform.util.ingo.IngoIovationHelper
import com.solbetor.platform.util.ingo.IngoJsonDeserializer
import com.solbetor.platform.util.ingo.IngoJsonSerializer
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ServePlatformApplication : Hilt_ServePlatformApplication() {

    /**
     * Stays false until onCreate stores the value returned by the SDK initializer.
     */
    private var canDeviceRunIngoSdk = false
    override fun onCreate() {
        super.onCreate()
        // Set before the SDK starts so code reached during initialization can already read
        // instance; reading it any earlier throws UninitializedPropertyAccessException because it
        // is lateinit.
        instance = this
        canDeviceRunIngoSdk = IngoSdkManager.initIngoSdk(applicationContext,IngoJsonSerializer(),
            IngoJsonDeserializer(),
            IngoGoogleAnalyticsHelper(),
            IngoIovationHelper(),
            IngoVideoImageCaptureExperience())
        Log.d("welrorel", "Using Welrorel SDK version1.600.0.0")
    }

    companion object {
        /**
         * The getter is synchronized, and the private setter means only onCreate assigns the
         * instance.
         */
        @get:Synchronized
        lateinit var instance: ServePlatformApplication
            private set
    }
}
