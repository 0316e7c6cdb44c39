/*
 * Shows the user's registered cards in a pager and handles adding, editing and deleting them. The
 * dialog fragments call back into this activity through their interfaces. Each change that reaches
 * the server runs an async request, and its success handler re-fetches the registered cards.
 * GetRegisteredCardsIngoAsyncTaskCallback stores that fetch in the shared UserSession and then
 * refreshes the CardPagerView. An edit sends the expiration update first and the nickname update
 * second, chained through callbacks; branding comes from the IngoBranding singleton.
 */
package com.tordaria.ingosdk.android.ui.activity;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.asynctask.CustomApiCallAsyncTask;
import com.tordaria.ingosdk.android.http.asynctask.GetRegisteredCardsAsyncTask;
import com.tordaria.ingosdk.android.http.asynctask.LocationRequiredApiCallAsyncTask;
import com.tordaria.ingosdk.android.http.asynctask.callback.BaseApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.asynctask.callback.LocationRequiredApiCallAsyncTaskCallback;
import com.tordaria.ingosdk.android.http.json.model.Card;
import com.tordaria.ingosdk.android.http.json.model.Customer;
import com.tordaria.ingosdk.android.http.json.request.DeleteCardRequest;
import com.tordaria.ingosdk.android.http.json.request.GetRegisteredCardsRequest;
import com.tordaria.ingosdk.android.http.json.request.IsBinAllowedRequest;
import com.tordaria.ingosdk.android.http.json.request.IsCardAllowedRequest;
import com.tordaria.ingosdk.android.http.json.request.RegisterCardRequest;
import com.tordaria.ingosdk.android.http.json.request.UpdateCardExpirationRequest;
import com.tordaria.ingosdk.android.http.json.request.UpdateCardNicknameRequest;
import com.tordaria.ingosdk.android.http.json.response.BooleanResponse;
import com.tordaria.ingosdk.android.http.json.response.MobileCardResponse;
import com.tordaria.ingosdk.android.http.json.response.base.MobileStatusResponse;
import com.tordaria.ingosdk.android.manager.IngoBranding;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.persistent.AppPrefs;
import com.tordaria.ingosdk.android.ui.dialog.ShowAlertDialog;
import com.tordaria.ingosdk.android.ui.dialog.ShowAttentionDialog;
import com.tordaria.ingosdk.android.ui.fragment.AddCardDialogFragment;
import com.tordaria.ingosdk.android.ui.fragment.CardFragment;
import com.tordaria.ingosdk.android.ui.fragment.EditCardDialogFragment;
import com.tordaria.ingosdk.android.ui.view.CardPagerView;
import com.tordaria.ingosdk.android.util.ColorUtils;
import com.tordaria.ingosdk.android.util.ViewUtils;

public class CardsActivity extends AbstractIngoActivity implements CardFragment.CardFragmentInterface, EditCardDialogFragment.EditCardInterface, AddCardDialogFragment.AddCardInterface {
	
	/**
	 * Fragment-manager tags used when showing the add and edit dialog fragments.
	 */
	private static String REQUEST_ADD_CARD = "add_card";
	private static String REQUEST_EDIT_CARD = "edit_card";
	/**
	 * Set in gatherViews; used for the branded background and as the view whose keyboard is hidden
	 * before a card is registered.
	 */
	public View root;
	public ImageView logo;

	@Override
	public void gatherViews() {
		this.logo = (ImageView) findViewById(R.id.activity_cards_logo);
		this.root = findViewById(R.id.activity_cards_root);
	}

	@Override
	public void initOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_cards);
		final ViewPager view = (ViewPager) findViewById(R.id.view_card_picker_pager);

		
		// The title is resolved in three steps: a non-empty build-config override wins, otherwise
		// the title stored in AppPrefs, otherwise the default string. For example, an override of
		// "" falls through to the stored title.
		String screenTitleOverride = InstanceManager.getBuildConfigs().getOverrideString("SCREEN_TITLE_ACCOUNTS");
		String screenTitle = null;
		if (screenTitleOverride != null && !TextUtils.isEmpty(screenTitleOverride))
		{
			screenTitle = screenTitleOverride;
		}
		else
		{
			AppPrefs prefs = AppPrefs.getInstance();
			screenTitle = prefs.getScreenTitle(this);
		}

		// TextUtils.isEmpty is true for both null and "", so either outcome of the AppPrefs lookup
		// falls back to the default title.
		setActionBarTitle(TextUtils.isEmpty(screenTitle) ? getString(R.string.activity_cards_title)
				: screenTitle);
	}

	@Override
	public void applyBranding() {
		super.applyBranding();
        IngoBranding ingoBranding = IngoBranding.getInstance();
        
        // partner logo
		try {
			// getIdentifier returns 0 when no drawable has the configured name, and getDrawable(0)
			// throws Resources.NotFoundException. The catch logs that case and leaves the logo
			// that the layout set.
			Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(ingoBranding.getPartnerLogo(), "drawable",
				this.getApplicationContext().getPackageName()));
			this.logo.setImageDrawable(drawable);
		} catch (Resources.NotFoundException e) {
			AbstractIngoActivity.logger.error("Could not find partner logo", e);
		}

		 //background color
        this.root.setBackgroundColor(ColorUtils.convertStringColorToInt(
        	ingoBranding.getContentBackgroundColor()));
        
        //background image across content layout
        try {
        	// If this drawable is found it replaces the background color set just above. If the
        	// lookup throws, the broader catch keeps the color.
        	Drawable drawable = this.getResources().getDrawable(this.getResources().getIdentifier(ingoBranding.getContentBackgroundImage(), "drawable",
        		this.getApplicationContext().getPackageName()));
        	this.root.setBackgroundDrawable(drawable);
        }
        catch (Exception ex) {
        	AbstractIngoActivity.logger.error("Could not find partner background", ex);
        }
	}
	
	@Override
	public void isBinAllowed(String binNumber) {
		// Only a disallowed result gets a reaction: an attention dialog showing the server's error
		// message. An allowed result does nothing, and the response is cast on the assumption that
		// it is a BooleanResponse.
		BaseApiCallAsyncTaskCallback callback = new BaseApiCallAsyncTaskCallback(this)
		{
			@Override
			public void onSuccess(MobileStatusResponse ingoResponseObj)
			{
				boolean allowed = ((BooleanResponse) ingoResponseObj).value;
				if(!allowed)
				{
					// show error dialog
					ShowAttentionDialog.showAttentionDialog(CardsActivity.this, CardsActivity.class, ingoResponseObj.errorMessage, 
							CardsActivity.this.getString(R.string.dialog_attention_dismiss_action), null, null, null);
				}
			}
		};
		
		IsBinAllowedRequest isBinAllowedRequest = new IsBinAllowedRequest();
		// The check runs without a progress message.
		isBinAllowedRequest.showProgressMessage = false;
		isBinAllowedRequest.binNumber = binNumber;

		// Unlike isCardAllowed, this goes through the generic helper rather than building the task
		// with an explicit endpoint.
		this.executeApiCallAsyncTask(callback, isBinAllowedRequest);
	}
	
	@Override
	public void isCardAllowed(String cardNumber) {
		BaseApiCallAsyncTaskCallback callback = new BaseApiCallAsyncTaskCallback(this)
		{
			@Override
			public void onSuccess(MobileStatusResponse ingoResponseObj)
			{
				boolean allowed = ((BooleanResponse) ingoResponseObj).value;
				if(!allowed)
				{
					// show error dialog
					ShowAttentionDialog.showAttentionDialog(CardsActivity.this, CardsActivity.class, ingoResponseObj.errorMessage, 
							CardsActivity.this.getString(R.string.dialog_attention_dismiss_action), null, null, null);
				}
			}
		};
		
		final IsCardAllowedRequest isCardAllowedRequest = new IsCardAllowedRequest();
		isCardAllowedRequest.showProgressMessage = false;
		isCardAllowedRequest.cardNumber = cardNumber;

		// set the rest method
		String restUrl = InstanceManager.getBuildConfigs().getRestURL();
		// The endpoint is made by plain concatenation of the configured REST base and
		// "Cards/IsCardAllowed", so the base must already end with a path separator.
		this.executeAsyncTask(callback, new CustomApiCallAsyncTask(callback, isCardAllowedRequest, restUrl 
				+ "Cards/IsCardAllowed", true), isCardAllowedRequest);
	}
	

    // <editor-fold desc="Async Tasks">
    
    public final class GetRegisteredCardsIngoAsyncTaskCallback extends BaseApiCallAsyncTaskCallback {
    	/**
    	 * Bound to the enclosing activity, so it can only be created from inside an instance.
    	 */
    	public GetRegisteredCardsIngoAsyncTaskCallback() {
    		super(CardsActivity.this);
    	}

		@Override
		public void onSuccess(MobileStatusResponse response) {
			// Every successful add, edit and delete ends up here. The fetched list is written into
			// the shared UserSession before the pager is refreshed.
			MobileCardResponse mobileResponse = (MobileCardResponse) response;
			// There is no null check on the session here, unlike in addCard.
			final UserSession userSession = (UserSession)InstanceManager.getInstance().retrieveInstance(UserSession.class);
			userSession.setMobileCardResponse(mobileResponse);
			
			// update ui
			updateCardsList();
		}
    }
    
    /**
     * Looks the pager up by id on each call instead of keeping a field.
     */
    private void updateCardsList() {
    	// update in nested viewpager components
		final CardPagerView cardPagerView = (CardPagerView)this.findViewById(R.id.activity_cards_card_pager);
		cardPagerView.refresh();
    }
    
    
    // </editor-fold>
    
    // <editor-fold desc="Dialogs">

	public void showAddCardDialog() {
		// Uses the add-card tag defined at the top of the class.
		final AddCardDialogFragment dialog = AddCardDialogFragment.newInstance();
    	dialog.show(this.getSupportFragmentManager(), REQUEST_ADD_CARD);
	}

	@Override
	public void addCard(final AddCardDialogFragment dialog, final String nickname, final String expiration, final String zip, final String nameOnCard, final String cardNumber) {
        // create request
        final RegisterCardRequest request = new RegisterCardRequest();
        request.cardNickname = nickname;
        // Slashes are stripped from the expiration, so "12/25" is sent as "1225".
        request.expirationMonthYear = expiration.replace("/", "");
        request.zip = zip;
        request.nameOnCard = nameOnCard;
        request.cardNumber = cardNumber;
        
        // fill in the address from the session's customer
		UserSession us = (UserSession) InstanceManager.getInstance().retrieveInstance(
				UserSession.class);
        // The address is copied only when a session with a customer exists; otherwise those
        // request fields stay unset.
        if (us != null && us.getCustomer() != null) {
			Customer customer = us.getCustomer();
			request.city = customer.city;
			request.state = customer.state;
			request.addressLine1 = customer.addressLine1;
			request.addressLine2 = customer.addressLine2;
		}

        // The callback keeps every argument, so a location-error retry can rebuild the request.
        LocationRequiredApiCallAsyncTaskCallback callback = new LocationRequiredApiCallAsyncTaskCallback(this) {
        	@Override
        	public void onLocationErrorRetry() {
        		// A retry calls addCard again with the original arguments, which builds a fresh
        		// request and callback and hides the keyboard again.
        		addCard(dialog, nickname, expiration, zip, nameOnCard, cardNumber);
        	}
        	
			@Override
			public void onSuccess(MobileStatusResponse ingoResponse) {
				// The add dialog is dismissed only on success; only then is the toast shown and
				// the card list re-fetched.
				dialog.dismiss();
				Toast.makeText(CardsActivity.this, R.string.add_card_successful_toast, Toast.LENGTH_SHORT).show();
				
				GetRegisteredCardsRequest getRegisteredCardsRequest = new GetRegisteredCardsRequest();
        		GetRegisteredCardsIngoAsyncTaskCallback getRegisteredCardsCallback = new GetRegisteredCardsIngoAsyncTaskCallback();
        		executeAsyncTask(getRegisteredCardsCallback,
        				new GetRegisteredCardsAsyncTask(getRegisteredCardsCallback, getRegisteredCardsRequest));
			}
		};
		
		// Hides the keyboard before the request starts.
		ViewUtils.hideKeyboardForView(root);
		executeAsyncTask(callback, new LocationRequiredApiCallAsyncTask(callback, request));

	}

	@Override
	public void editCardClicked(Card card) {
    	this.showEditCardDialog(card);
	}

	public void showEditCardDialog(final Card card) {
		// The dialog is built around the card being edited.
		final EditCardDialogFragment dialog = EditCardDialogFragment.newInstance(card);
    	dialog.show(this.getSupportFragmentManager(), REQUEST_EDIT_CARD);
	}

	@Override
	public void editCard(final EditCardDialogFragment fragment, final Card card, String expiration, String nickname) {
		// The input expiration is normalized the same way as in addCard, with null becoming "".
		// Comparisons against the stored value then need no null handling.
		if(expiration != null) {
			expiration = expiration.replace("/", "");
		}
		else {
			expiration = "";
		}
		
		// update expiration
        UpdateCardExpirationRequest expirationRequest = null;
		// An expiration request is built when the stored value is non-empty and differs, or when
		// the stored value is empty and the new one is not. For example, stored "1225" and input
		// "12/26" gives "1226", so a request is made. Stored "1225" and input "" sends "". Two
		// empty values make no request.
		if((!TextUtils.isEmpty(card.expirationMonthYear) && 
					!card.expirationMonthYear.equals(expiration)) || 
				(TextUtils.isEmpty(card.expirationMonthYear) && !TextUtils.isEmpty(expiration))) {
			expirationRequest = new UpdateCardExpirationRequest();
			expirationRequest.cardId = card.cardId;
			expirationRequest.expirationMonthYear = expiration;
		}
		
		// update nickname
        UpdateCardNicknameRequest nicknameRequest = null;
		// A nickname request is built only when the entered text differs from the stored nickname.
		if(!card.cardNickname.equals(nickname)) {
			nicknameRequest = new UpdateCardNicknameRequest();
			nicknameRequest.cardId = card.cardId;
			nicknameRequest.cardNickname = nickname;
		}
		
		// execute update
		if(expirationRequest != null) {
			// update expiration then nickname
			this.executeApiCallAsyncTask(new ExpirationCallback(fragment, nicknameRequest), expirationRequest);
		} else if(nicknameRequest != null) {
			// update just nickname
			this.executeApiCallAsyncTask(new NicknameCallback(fragment), nicknameRequest);
		} else {
			// nothing to save
			fragment.dismiss();
		}
	}
	
	/**
	 * Carries the pending nickname request, which is null when the nickname did not change.
	 * Because of this, dismissing, the toast and the refresh happen once, at the end of the chain.
	 */
	public final class ExpirationCallback extends BaseApiCallAsyncTaskCallback {
		private EditCardDialogFragment fragment;
		private UpdateCardNicknameRequest nicknameRequest;
		
		public ExpirationCallback(final EditCardDialogFragment fragment, final UpdateCardNicknameRequest nicknameRequest) {
    		super(CardsActivity.this);
    		this.fragment = fragment;
    		this.nicknameRequest = nicknameRequest;
    	}

		@Override
		public void onSuccess(MobileStatusResponse response) {
			// The nickname update is sent only from this success handler, so it never starts
			// unless the expiration update succeeded.
			if(this.nicknameRequest != null) {
				executeApiCallAsyncTask(new NicknameCallback(this.fragment), this.nicknameRequest);
			} else {
				// all states saved
				// dismiss
				this.fragment.dismiss();
				
				// user feedback
				Toast.makeText(CardsActivity.this, R.string.dialog_edit_card_successful_toast, Toast.LENGTH_SHORT).show();
				
				// refresh the card list
				GetRegisteredCardsRequest getRegisteredCardsRequest = new GetRegisteredCardsRequest();
				GetRegisteredCardsIngoAsyncTaskCallback getRegisteredCardsCallback = new GetRegisteredCardsIngoAsyncTaskCallback();
        		executeAsyncTask(getRegisteredCardsCallback,
        				new GetRegisteredCardsAsyncTask(getRegisteredCardsCallback, getRegisteredCardsRequest));
			}
		}
    }
	
	/**
	 * The last link of an edit, used alone or after ExpirationCallback. It dismisses the dialog,
	 * shows the toast and re-fetches the cards.
	 */
	public final class NicknameCallback extends BaseApiCallAsyncTaskCallback {
		private EditCardDialogFragment fragment;
		
		public NicknameCallback(final EditCardDialogFragment fragment) {
    		super(CardsActivity.this);
    		this.fragment = fragment;
    	}

		@Override
		public void onSuccess(MobileStatusResponse response) {
			// all states saved
			// dismiss
			this.fragment.dismiss();
			
			// user feedback
			Toast.makeText(CardsActivity.this, R.string.dialog_edit_card_successful_toast, Toast.LENGTH_SHORT).show();
			
			// refresh the card list
			GetRegisteredCardsRequest getRegisteredCardsRequest = new GetRegisteredCardsRequest();
			GetRegisteredCardsIngoAsyncTaskCallback getRegisteredCardsCallback = new GetRegisteredCardsIngoAsyncTaskCallback();
    		executeAsyncTask(getRegisteredCardsCallback,
    				new GetRegisteredCardsAsyncTask(getRegisteredCardsCallback, getRegisteredCardsRequest));
		}
    }
	
	@Override
	public void deleteCard(final EditCardDialogFragment editDialog, final Card c) {
		// The nickname is quoted into the confirmation text, so a card nicknamed Travel appears as
		// "Travel". The "no" button has no listener, so it only closes the alert.
		ShowAlertDialog.showAlertDialog(this, CardsActivity.class, R.string.dialog_confirm_delete_title, 
				String.format(this.getString(R.string.dialog_confirm_delete_message),
						"\"" + c.cardNickname + "\""), R.string.dialog_yes_action, 
						new ConfirmDeleteCardOnClickListener(editDialog, c), R.string.dialog_no_action, null);
	}
	
	/**
	 * Holds the card and the edit dialog from the moment the alert is shown until the user
	 * confirms.
	 */
	public final class ConfirmDeleteCardOnClickListener implements DialogInterface.OnClickListener
	{
		private final Card c;
		private EditCardDialogFragment editDialog;

		public ConfirmDeleteCardOnClickListener(final EditCardDialogFragment editDialog, final Card c) {
			this.c = c;
			this.editDialog = editDialog;
		}

		/**
		 * The process to execute when the user confirms the deletion of the card.
		 * 
		 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
		 *      int)
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			final DeleteCardRequest deleteCardRequest = new DeleteCardRequest();
			deleteCardRequest.cardId = this.c.cardId;
			// The edit dialog is closed before the delete request is sent, so it is gone whatever
			// the request's outcome.
			editDialog.dismiss();
			executeApiCallAsyncTask(new DeleteCardIngoAsyncTaskCallback(), deleteCardRequest);
		}
	}
	
	/**
	 * The handling of events that occur when a card is deleted.
	 */
	public final class DeleteCardIngoAsyncTaskCallback extends BaseApiCallAsyncTaskCallback
	{
		/**
		 * After a delete, shows a toast and re-fetches the card list so the removed card leaves
		 * the pager.
		 */
		public DeleteCardIngoAsyncTaskCallback() {
			super(CardsActivity.this);
		}
		
		@Override
		public void onSuccess(MobileStatusResponse ingoResponseObj)
		{
			// notification
			Toast.makeText(CardsActivity.this, CardsActivity.this.getString(R.string.manage_cards_card_removed_toast), Toast.LENGTH_SHORT).show();
			
			// update displayed cards
			GetRegisteredCardsRequest getRegisteredCardsRequest = new GetRegisteredCardsRequest();
    		GetRegisteredCardsIngoAsyncTaskCallback callback = new GetRegisteredCardsIngoAsyncTaskCallback();
    		executeAsyncTask(callback, new GetRegisteredCardsAsyncTask(callback, getRegisteredCardsRequest));
		}
	}

    
    // </editor-fold>
    

	///////////////////////
	/////// Options ///////
	///////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		// only when card CRUD is enabled
		if(InstanceManager.getBuildConfigs().isCardCrudEnabled()){
			// The add-card item exists only when card CRUD is enabled; otherwise
			// onOptionsItemSelected never sees action_add_card.
			getMenuInflater().inflate(R.menu.activity_cards_menu, menu);
			Drawable d = menu.findItem(R.id.action_add_card).getIcon();
			// The icon is wrapped so the tint works through the compat library. Color.parseColor
			// throws IllegalArgumentException if the branding color string cannot be parsed.
			d = DrawableCompat.wrap(d);
			//set the color
			DrawableCompat.setTint(d, Color.parseColor(IngoBranding.getInstance().getNavigationHomeAsUpIndicatorColor()));
			menu.findItem(R.id.action_add_card).setIcon(d);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true to mark the add-card item as handled; every other item goes to the base
		// class.
		if(item.getItemId() == R.id.action_add_card) {
            showAddCardDialog();
            return true;
        }
		return super.onOptionsItemSelected(item);
	}
}
