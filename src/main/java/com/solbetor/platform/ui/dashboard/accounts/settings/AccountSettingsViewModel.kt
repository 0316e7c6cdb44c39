/*
 * Gives the account settings screen the user's feature flags and card details. Hilt supplies a
 * SessionManager, and the constructor copies each value from its user into a private field once.
 * The getters then return those copies unchanged, so a change to the session user later in the
 * ViewModel's life does not show up here.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings

import androidx.lifecycle.ViewModel
import com.solbetor.platform.util.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
  sessionManager: SessionManager
) : ViewModel() {

  private val mFamilyAccount: Boolean
  private val mShowAutoAccept: Boolean
  private val mShowFeeSummary: Boolean
  private val mShowReplaceCard: Boolean
  private val mShowCloseAccount: Boolean
  private val mShowCardFreeze: Boolean
  private val mEnableVirtualCard: Boolean
  private val mEnablecardActivate: Boolean

  private val mCardNetwork: String
  private val mCardType: String

  /**
   * Every field is assigned here and nowhere else. Booleans and Strings are immutable, so these
   * values are a fixed snapshot of the user at creation.
   */
  init {
    mFamilyAccount = sessionManager.user.familyAccount
    mShowAutoAccept = sessionManager.user.features.showAutoAccept
    mShowFeeSummary = sessionManager.user.features.showFeeSummary
    mShowReplaceCard = sessionManager.user.features.showReplaceCard
    mShowCloseAccount = sessionManager.user.features.showCloseAccount
    mShowCardFreeze = sessionManager.user.features.showCardFreeze
    mEnableVirtualCard = sessionManager.user.features.enableVirtualCard
    mEnablecardActivate = sessionManager.user.features.enableCardActivate

    mCardNetwork = sessionManager.user.cardNetwork
    mCardType = sessionManager.user.cardType
  }

  /**
   * This returns the user's familyAccount flag, even though the method name speaks of a card.
   */
  fun isFamilyCard(): Boolean {
    return mFamilyAccount
  }

  fun isShowAutoAccept(): Boolean {
    return mShowAutoAccept
  }

  fun isShowFeeSummary(): Boolean {
    return mShowFeeSummary
  }

  fun isShowReplaceCard(): Boolean {
    return mShowReplaceCard
  }

  fun isShowCloseAccount(): Boolean {
    return mShowCloseAccount
  }

  fun isShowCardFreeze(): Boolean {
    return mShowCardFreeze
  }

  fun isEnableVirtualCard(): Boolean {
    return mEnableVirtualCard
  }

  /**
   * This returns the enableCardActivate feature flag.
   */
  fun isEnableActiavteCard(): Boolean {
    return mEnablecardActivate
  }

  /**
   * The network and type strings are returned exactly as the session user held them, with no
   * parsing or checks.
   */
  fun cardNetwork(): String {
    return mCardNetwork
  }

  fun cardType(): String {
    return mCardType
  }
}
