// Stand-in for the Ingo SDK's manual camera screen (a device); only its class is named by the bundled screens.
package com.tordaria.ingosdk.android.ui.activity;

public abstract class CameraActivity extends TransactionActivity {
}
