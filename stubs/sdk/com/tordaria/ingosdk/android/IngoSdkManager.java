// Stand-in for the Ingo SDK's entry point (the SDK can't be had): keeps what the host hands it at start and
// opens the SDK's cards screen for an enrolled customer.
package com.tordaria.ingosdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.tordaria.ingosdk.android.http.asynctask.GetRegisteredCardsAsyncTask;
import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.request.GetRegisteredCardsRequest;
import com.tordaria.ingosdk.android.http.json.response.MobileCardResponse;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.ingo_image_processor.ImageCaptureExperience;
import com.tordaria.ingosdk.android.manager.GoogleAnalyticsHelper;
import com.tordaria.ingosdk.android.manager.IngoAsyncTaskUtils;
import com.tordaria.ingosdk.android.manager.IngoBuildConfigs;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.IovationHelper;
import com.tordaria.ingosdk.android.manager.JsonDeserializer;
import com.tordaria.ingosdk.android.manager.JsonSerializer;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.ui.activity.CardsActivity;

public final class IngoSdkManager {
    private static IngoSdkManager instance;

    /** Returns whether this device can deposit checks, which takes a camera. */
    public static boolean initIngoSdk(Context context, JsonSerializer serializer, JsonDeserializer deserializer,
                                      GoogleAnalyticsHelper analyticsHelper, IovationHelper iovationHelper,
                                      ImageCaptureExperience imageCaptureExperience) {
        InstanceManager manager = InstanceManager.getInstance();
        manager.storeInstance(Context.class, context.getApplicationContext());
        manager.storeInstance(JsonSerializer.class, serializer);
        manager.storeInstance(JsonDeserializer.class, deserializer);
        manager.storeInstance(GoogleAnalyticsHelper.class, analyticsHelper);
        manager.storeInstance(IovationHelper.class, iovationHelper);
        manager.storeInstance(ImageCaptureExperience.class, imageCaptureExperience);
        manager.storeInstance(IngoBuildConfigs.class, new IngoBuildConfigs(context));
        manager.storeInstance(IngoAsyncTaskUtils.class, new IngoAsyncTaskUtils());
        manager.storeInstance(UserSession.class, new UserSession());
        instance = new IngoSdkManager();
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** Null until initIngoSdk has run. */
    public static IngoSdkManager getInstance() {
        return instance;
    }

    /** Signs the enrolled customer in with the SSO token, fetches their cards and opens the cards screen. */
    public void begin(final Activity activity, String customerId, String ssoToken) {
        IovationHelper iovationHelper = (IovationHelper) InstanceManager.getInstance().retrieveInstance(IovationHelper.class);
        final UserSession session = InstanceManager.getUserSession();
        session.reset();
        session.start(customerId, ssoToken, iovationHelper.getBlackBox(activity));
        GetRegisteredCardsAsyncTask task = new GetRegisteredCardsAsyncTask(new BaseApiCallAsyncTaskCallback(activity) {
            @Override
            public void onSuccess(MobileStatusResponse response) {
                session.setMobileCardResponse((MobileCardResponse) response);
                activity.startActivity(new Intent(activity, CardsActivity.class));
            }
        }, new GetRegisteredCardsRequest());
        task.execute();
    }
}
