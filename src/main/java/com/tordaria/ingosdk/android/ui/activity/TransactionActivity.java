/*
 * Abstract base for transaction screens: onStart checks that a transaction id and a valid user
 * session exist, and otherwise resets the session and shows a session-invalid attention dialog.
 * The show*Dialog helpers put dialog fragments under the shared "dialog" tag. onDismiss routes
 * their results by action id. The back button opens the cancel dialog. A confirmed cancel (1119)
 * resets TransactionManager and finishes with RESULT_CANCELED. A confirmed leave (1120) finishes
 * with RESULT_OK. sendCancelTransactionRequest notifies the server, then resets TransactionManager
 * and finishes whether the call succeeds or fails.
 */
package com.tordaria.ingosdk.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.model.TransactionData;
import com.tordaria.ingosdk.android.http.json.request.CancelTransactionRequest;
import com.tordaria.ingosdk.android.http.json.response.ReviewStatusResponse;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.ingo_image_processor.ImageCaptureExperience;
import com.tordaria.ingosdk.android.listener.DismissDialogOnClickListener;
import com.tordaria.ingosdk.android.listener.SessionInvalidDismissOnClickListener;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.TransactionManager;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.persistent.AppPrefs;
import com.tordaria.ingosdk.android.ui.dialog.ShowAttentionDialog;
import com.tordaria.ingosdk.android.ui.fragment.CancelDialogFragment;
import com.tordaria.ingosdk.android.ui.fragment.DeclinedDialogFragment;
import com.tordaria.ingosdk.android.ui.fragment.LeaveTransactionDialogFragment;
import com.tordaria.ingosdk.android.ui.fragment.SuccessDialogFragment;

public abstract class TransactionActivity extends AbstractIngoActivity {
    /**
     * Each showProgressDialog call builds a new dialog and overwrites this reference, so
     * hideProgressDialog can only dismiss the most recent one.
     */
    public ProgressDialog progressDialog;

    public LeaveTransactionDialogFragment leaveTransactionDialog;

    /**
     * Set true by showLeaveReviewDialog and cleared in onDismiss for action id 1120.
     */
    public boolean isLeaveTransactionDialogShowing;

    // Set in onStart when the transaction id or a valid user session is missing
    public boolean isMissingNeccessaryValue;

    public void onStart() {
        super.onStart();

        // Cleared on every start, so a failure from an earlier start does not carry over when the
        // activity returns with valid state.
        isMissingNeccessaryValue = false;
        UserSession userSession = InstanceManager.getUserSession();

        // Fails when there is no manager, or when the id is null and the subclass's cancelling
        // location is not "CANCEL_ON_KYC". getCancellingWhere must not return null, because equals
        // is called on it.
        if (TransactionManager.getInstance() == null || ((TransactionManager.getInstance().getTransactionId() == null) && !this.getCancellingWhere().
            equals("CANCEL_ON_KYC"))) {
            isMissingNeccessaryValue = true;
            logger.error("Error! Approval Review Activity is Missing Transaction Id!");
            if (userSession != null) {
                userSession.reset();
            }
            ShowAttentionDialog.showAttentionDialog(this, getClass(), getString(R.string.dialog_session_invalid_message),
                getString(R.string.dialog_attention_dismiss_action),
              new SessionInvalidDismissOnClickListener(this), null, null);
        }

        else if (userSession == null || !userSession.isSessionValid() || userSession.getMobileCardResponse() == null) {
            isMissingNeccessaryValue = true;
            logger.error("Error! TransactionActivity Needs User Session!");
            if (userSession != null) {
                userSession.reset();
            }
            ShowAttentionDialog.showAttentionDialog(this, getClass(), getString(R.string.dialog_session_invalid_message),
                getString(R.string.dialog_attention_dismiss_action),
              new SessionInvalidDismissOnClickListener(this), null, null);
        }
    }

    public void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so back cannot close it; the screen is kept on until it is hidden.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.json_request_default));
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if no dialog was ever created or the last one is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Location string passed with cancel requests; onStart also compares it with "CANCEL_ON_KYC"
     * to allow a missing transaction id.
     */
    public abstract String getCancellingWhere();

    /**
     * @return {@code true} if the transaction has rewards.
     */
    public boolean hasRewards() {
        // An empty campaignRewards list gives false, the same as a null response or a null list.
        return InstanceManager.getUserSession().getRewardsResponse() != null && InstanceManager.getUserSession().getRewardsResponse().campaignRewards
          != null && InstanceManager.getUserSession().getRewardsResponse().campaignRewards.size() > 0;
    }

    /**
     * @return {@code true} if the app preferences have mitek enabled and the image capture experience has been successfully retrieved from
     * instance manager. Returns {@code false} otherwise
     */
    public boolean isImageCaptureExperienceEnabled() {
        // The comparison ignores case, so "TRUE" enables it; null or any other preference value
        // disables it.
        return getImageCaptureExperience() != null && "true".equalsIgnoreCase(AppPrefs.getInstance().getIsMitekEnabled(this));
    }

    public ImageCaptureExperience getImageCaptureExperience() {
        return (ImageCaptureExperience) InstanceManager.getInstance().retrieveInstance(ImageCaptureExperience.class);
    }

    public void showSuccessDialog(ReviewStatusResponse response, final boolean isSalesDeposit) {
        // The leave dialog is dismissed first, so it does not stay open under the success dialog.
        hideLeaveTransactionDialog();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Whatever fragment holds the shared "dialog" tag is removed in the same transaction that
        // adds the new one, so the old dialog is replaced rather than stacked.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Putting the transaction on the back stack lets back remove the new dialog and restore
        // the removed one.
        ft.addToBackStack(null);

        // Create and show the dialog.
        DialogFragment newFragment = SuccessDialogFragment.newInstance(1114, response, isSalesDeposit,
          response.transactionData.mobileTransactionTypeId);
        // response.transactionData must be non-null, since its mobileTransactionTypeId is read;
        // 1114 is the action id the fragment is created with.
        newFragment.show(ft, "dialog");
    }

    public void showLeaveReviewDialog() {
        // 1120 is the id onDismiss matches for this dialog; unlike the other helpers, no earlier
        // "dialog" fragment is removed and nothing goes on the back stack.
        leaveTransactionDialog = LeaveTransactionDialogFragment.newInstance(1120);
        leaveTransactionDialog.show(getSupportFragmentManager(), "dialog");
        isLeaveTransactionDialogShowing = true;
    }

    public void showDeclinedDialog(final TransactionData transactionData) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        DialogFragment newFragment = DeclinedDialogFragment.newInstance(1115, transactionData);
        // Created with action id 1115, which onDismiss passes to the base class.
        newFragment.show(ft, "dialog");
    }

    public void showCancelDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        DialogFragment newFragment = CancelDialogFragment.newInstance(1119);
        // 1119 is the id onDismiss treats as the cancel dialog.
        newFragment.show(ft, "dialog");
    }

    public void hideLeaveTransactionDialog() {
        // The flag covers cases where isVisible still reports false even though show was called.
        if (leaveTransactionDialog != null && (isLeaveTransactionDialogShowing || leaveTransactionDialog.isVisible())) {
            leaveTransactionDialog.dismiss();
        }
    }

    public void sendCancelTransactionRequest(final String cancelledAt, final String cancelReasonId) {
        CancelTransactionRequest cancelTransactionRequest = new CancelTransactionRequest();
        // A request is sent only for a non-empty id; with a null or empty id the else branch just
        // resets and finishes locally.
        if (!TextUtils.isEmpty(TransactionManager.getInstance().getTransactionId())) {
            cancelTransactionRequest.transactionId = TransactionManager.getInstance().getTransactionId();
            cancelTransactionRequest.cancelLocation = cancelledAt;
            cancelTransactionRequest.cancelReason = cancelReasonId;
            BaseApiCallAsyncTaskCallback apiCallAsyncTaskCallback = new BaseApiCallAsyncTaskCallback(this) {
                @Override
                public void onSuccess(MobileStatusResponse result) {
                    // On success the shared transaction state is dropped before this activity
                    // closes.
                    TransactionManager.reset();
                    TransactionActivity.this.finish();
                }

                @Override
                public void onFailure(MobileStatusResponse result) {
                    // The transaction is reset on failure too, but the activity finishes only
                    // after the user dismisses the full-screen error.
                    TransactionManager.reset();
                    TransactionActivity.this.showErrorMessageFullScreen(result.errorMessage, new DismissDialogOnClickListener.FollowUpActionListener() {
                        @Override
                        public void onClick(View v) {
                            TransactionActivity.this.finish();
                        }
                    });
                }
            };
            // The call runs asynchronously, so this method returns before either callback runs.
            executeApiCallAsyncTask(apiCallAsyncTaskCallback, cancelTransactionRequest);
        } else {
            TransactionManager.reset();
            finish();
        }
    }


    /**
     * Used when the cancel dialog is confirmed; the caller receives RESULT_CANCELED.
     */
    private void resetTransactionManagerAndFinishWithCancel() {
        TransactionManager.reset();
        this.setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDismiss(int actionId, boolean isPositiveAction) {
        if (actionId == 1119) {
            // A negative answer leaves the activity and transaction as they are.
            if (isPositiveAction) {
                resetTransactionManagerAndFinishWithCancel();
            }
        } else if (actionId == 1120) {
            // Cleared for either answer, so hideLeaveTransactionDialog will not dismiss a dialog
            // that is already closed.
            this.isLeaveTransactionDialogShowing = false;
            if (isPositiveAction) {
                setResult(Activity.RESULT_OK); // Go all the way back
                finish();
            }
        } else {
            // Other ids, including 1114 and 1115 from the success and declined dialogs, are
            // handled by the base class.
            super.onDismiss(actionId, isPositiveAction);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; leaving goes through
        // the cancel dialog.
        showCancelDialog();
    }
}
