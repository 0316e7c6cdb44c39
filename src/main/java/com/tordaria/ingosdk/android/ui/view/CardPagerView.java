/*
 * Shows the session's cards as a swipeable pager of card fragments, with a page indicator and
 * caption text. Each constructor inflates the card_picker layout and then calls init. init looks
 * up the child views and builds a CardFragmentStatePagerAdapter from the UserSession's
 * MobileCardResponse. It then wires a page-change listener that keeps the indicator in step,
 * colors the indicator from branding, and sets either the caption or the no-cards text. refresh
 * reruns init and restores the selected page, and getCurrentCard reads the card at the pager's
 * position from the adapter.
 */
package com.tordaria.ingosdk.android.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.json.model.Card;
import com.tordaria.ingosdk.android.http.json.response.MobileCardResponse;
import com.tordaria.ingosdk.android.manager.IngoBranding;
import com.tordaria.ingosdk.android.manager.IngoBuildConfigs;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.manager.UserSession;
import com.tordaria.ingosdk.android.ui.activity.AbstractIngoActivity;
import com.tordaria.ingosdk.android.ui.fragment.CardFragment;
import com.tordaria.ingosdk.android.util.ColorUtils;
import com.rd.PageIndicatorView;

public class CardPagerView extends LinearLayout {
	public IngoTextView limit;
	public PageIndicatorView indicator;
	public ViewPager pager;
	/**
	 * Field initializers run after super() but before the rest of each constructor body, so this
	 * flag is already read from the build configs when init runs and passes it on to each
	 * CardFragment.
	 */
	public boolean editEnabled = InstanceManager.getBuildConfigs().isCardCrudEnabled();
	private ViewPager.OnPageChangeListener pageChangeListener;

	public CardPagerView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.card_picker, this);
		
		init();
	}
	
	public CardPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.card_picker, this);
		
		init();
	}
	
	public CardPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.card_picker, this);
		
		init();
	}

	/**
	 * Takes the fragment manager directly, so the context need not be an AbstractIngoActivity, as
	 * it must be for the other constructors.
	 */
	public CardPagerView(Context context, FragmentManager fragmentManager) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.card_picker, this);
		
		init(fragmentManager);
	}

	private void setRemainingTransactionLimitText() {

		// Nothing is done until the adapter exists and holds at least one card; this also covers
		// the delayed call when no session was found.
		if(pager.getAdapter() == null || pager.getAdapter().getCount() <= 0) {	
			return;
		}

		((CardFragmentStatePagerAdapter) pager.getAdapter()).getCard(pager.getCurrentItem());
		// The limit view is hidden whenever one or more cards exist.
		limit.setVisibility(View.GONE);
	}
	
	/**
	 * Returns the current card
	 */
	public Card getCurrentCard() {
		// Requires a non-empty card list: with no adapter the call throws a NullPointerException,
		// with a missing list getCard throws, and with an empty list List.get throws for position
		// 0.
		return ((CardFragmentStatePagerAdapter) pager.getAdapter()).getCard(pager.getCurrentItem());
	}
	
	public void init() {
		// Casts the context, so a view built by the first three constructors must live in an
		// AbstractIngoActivity or a ClassCastException is thrown.
		init(((AbstractIngoActivity)getContext()).getSupportFragmentManager());
	}
	
	public void refresh() {
		// init installs a fresh adapter, which puts the pager back at page 0, so the index is
		// saved here and restored afterwards.
		int currentCard = pager.getCurrentItem();
		
		init();
		
		pager.setCurrentItem(currentCard);
	}

	public void init(FragmentManager fragmentManager) {
		limit = (IngoTextView) findViewById(R.id.view_card_picker_limit);
		indicator = (PageIndicatorView) findViewById(R.id.view_card_picker_indicator);
		pager = (ViewPager) findViewById(R.id.view_card_picker_pager);
		
		UserSession userSession = (UserSession) InstanceManager.getInstance().retrieveInstance(UserSession.class);
		if(userSession != null) {
			MobileCardResponse response = userSession.getMobileCardResponse();
			pager.setAdapter(new CardFragmentStatePagerAdapter(fragmentManager, response, editEnabled));
			// Removes the listener left by a previous init before adding a new one, so repeated
			// refresh calls do not stack listeners on the same pager.
			if(pageChangeListener != null) {
				pager.removeOnPageChangeListener(pageChangeListener);
			}
			pageChangeListener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
	
				@Override
				public void onPageSelected(int position) {
					indicator.onPageSelected(position);
					// Each page change also reruns the limit update for the newly selected card.
					setRemainingTransactionLimitText();
				}
	
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			};
			pager.addOnPageChangeListener(pageChangeListener);
			indicator.setViewPager(pager);
		}
		
		IngoBranding branding = IngoBranding.getInstance();
		if(branding != null) {
			indicator.setSelectedColor(ColorUtils.convertStringColorToInt(branding.getHeaderColor()));
			// Selected and unselected dots both take the header color.
			indicator.setUnselectedColor(ColorUtils.convertStringColorToInt(branding.getHeaderColor()));
		}
		
		//update the limit text after a short delay
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setRemainingTransactionLimitText();				
			}
		}, 200);
		// The no-cards text stays visible when there is no adapter or when there are zero cards.
		if(pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
			findViewById(R.id.view_card_picker_no_cards_text).setVisibility(View.GONE);
		}
		
		String destinationText = null;
		IngoBuildConfigs ingoBuildConfigs = InstanceManager.getBuildConfigs();
		if(ingoBuildConfigs != null) {
			destinationText = ingoBuildConfigs.getOverrideString("FUNDING_DESTINATION_NAME");
			// Falls back to the default destination name when the override is null or empty; if no
			// build configs exist, the value stays null.
			if(destinationText == null || TextUtils.isEmpty(destinationText)) {
				destinationText = getContext().getString(R.string.default_funding_destination_name);
			}
		}
		
		((TextView)findViewById(R.id.view_card_picker_text)).setText(String.format(getContext().getString(R.string.card_layout_ingo_transaction_limit), destinationText));
		//if there is no card, then show slightly different text in its place
		if((pager.getAdapter() == null || pager.getAdapter().getCount() != 1) && pager.getAdapter() != null && pager.getAdapter().getCount() == 0) {	
			findViewById(R.id.view_card_picker_text).setVisibility(View.INVISIBLE);
			
			// Any SDK mode other than 0 swaps in the manage-cards wording; mode 0 keeps the
			// layout's existing no-cards text.
			if(IngoBranding.getInstance().getSdkMode() != 0) {
    			((TextView)findViewById(R.id.view_card_picker_no_cards_text)).setText(getContext().getString(R.string.manage_cards_no_cards));
    		}
		}
	}
	
	/**
	 * Builds one CardFragment per card in the response, with a null response or card list counting
	 * as zero pages.
	 */
	public class CardFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
		private MobileCardResponse cardResponse;
		
		public CardFragmentStatePagerAdapter(FragmentManager fm, MobileCardResponse cardResponse, boolean enableEditing) {
			super(fm);

			this.cardResponse = cardResponse;
		}
		
		public Card getCard(int index) {
			if(cardResponse != null && cardResponse.cards != null) {
				return cardResponse.cards.get(index);
			}
			
			// Reached only when the response or its card list is null; an out-of-range index on an
			// existing list throws from List.get instead.
			throw new RuntimeException("Cannot Get Non-Existant Item");
		}

		@Override
		public int getCount() {
			return cardResponse != null && cardResponse.cards != null ? cardResponse.cards.size() : 0;
		}

		@Override
		public Fragment getItem(int index) {
			if(cardResponse != null && cardResponse.cards != null) {
				Bundle bundle = new Bundle();
				// The fragment receives the card and the enclosing view's editEnabled flag as its
				// arguments.
				bundle.putSerializable("com.tordaria.ingosdk.android.extra.card", cardResponse.cards.get(index));
				bundle.putBoolean("com.tordaria.ingosdk.android.extra.editEnabled", editEnabled);
				Fragment fragment = new CardFragment();
				fragment.setArguments(bundle);
				
				return fragment;
			}
			
			throw new RuntimeException("Cannot Get Non-Existant Item");
		}
	}
}
