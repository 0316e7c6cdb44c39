// Stand-in for the Ingo SDK's analytics callback interface (the SDK can't be had).
package com.tordaria.ingosdk.android.manager;

import android.app.Activity;
import android.content.Context;

public interface GoogleAnalyticsHelper {
    void trackActivityStart(Activity activity);

    void trackActivityStop(Activity activity);

    void declinedTermsAndConditions(Context context);

    void declinedPrivacyPolicy(Context context);

    void negativeExperience(Context context);

    void positiveExperience(Context context);

    void attemptedPromo(Context context);

    void promoSuccess(Context context);

    void promoFailure(Context context);

    void retakeCheckImage(Context context);

    void feeTypeSwitched(Context context);
}
