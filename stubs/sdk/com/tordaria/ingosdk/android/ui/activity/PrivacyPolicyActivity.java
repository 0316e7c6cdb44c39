// Stand-in for the Ingo SDK's privacy policy screen.
package com.tordaria.ingosdk.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;
import com.tordaria.ingosdk.android.R;

public class PrivacyPolicyActivity extends AbstractIngoActivity {
    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.ingo_privacy_policy_text);
        setContentView(text);
        setActionBarTitle(getString(R.string.ingo_view_privacy_policy));
    }

    @Override
    public void gatherViews() {
    }
}
