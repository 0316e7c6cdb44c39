/*
 * Maps layouts to binding objects in both directions. getDataBinder turns a layout constant plus
 * an inflated root view into a new binding instance. getLayoutId turns a tag of the form
 * "layout/<name>_0" back into that layout constant. Both chains list the same 74 layouts in the
 * same order, so the id getLayoutId returns can be handed straight to getDataBinder. A layout
 * added to only one chain resolves on one side and yields null or 0 on the other.
 * convertBrIdToString names the two variable ids declared in BR, and the class keeps no fields, so
 * one instance can serve every call.
 */
package androidx.databinding;

import android.view.View;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;
import com.solbetor.platform.databinding.*;

/** Hand-written stand-in for the class the data binding compiler generates (DataBindingUtil loads it by name): layout id -> binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Compares layoutId against one R.layout constant per line, top to bottom, and on the first
   * equal one builds that layout's binding around the given root view, passing component through
   * unchanged. Every call creates a fresh object and nothing is cached, so binding the same view
   * twice gives two separate bindings. For example, the account_detail_fragment constant that
   * AccountDetailFragmentBinding's inflate and bind pass on matches the account_detail_fragment
   * branch and yields an AccountDetailFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Precondition: view must be the root inflated from the layout that layoutId names, since
    // nothing here checks that the two belong together.
    if (layoutId == R.layout.account_locked_fragment) return new LockedAccountFragmentBindingImpl(component, view);
    if (layoutId == R.layout.login_fragment) return new LoginFragmentBindingImpl(component, view);
    if (layoutId == R.layout.otp_verify_fragment) return new OtpVerifyFragmentBindingImpl(component, view);
    if (layoutId == R.layout.add_amount_fragment) return new AddAmountFragmentBindingImpl(component, view);
    if (layoutId == R.layout.add_cash_locations_fragment) return new AddCashLocationsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.atm_finder_fragment) return new AtmFinderFragmentBindingImpl(component, view);
    if (layoutId == R.layout.barcode_cash_reload_fragment) return new BarcodeCashReloadFragmentBindingImpl(component, view);
    if (layoutId == R.layout.change_password_fragment) return new ChangePasswordFragmentBindingImpl(component, view);
    if (layoutId == R.layout.forgot_credentials_fragment) return new ForgotCredentialsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.forgot_credentials_success_fragment) return new ForgotCredentialsSuccessFragmentBindingImpl(component, view);
    if (layoutId == R.layout.help_fragment) return new HelpFragmentBindingImpl(component, view);
    if (layoutId == R.layout.ingo_authorization_fragment) return new IngoAuthorizationFragmentBindingImpl(component, view);
    if (layoutId == R.layout.ingo_permissions_fragment) return new IngoPermissionsFragmentBindingImpl(component, view);
    // meta_bank_question_two_fragment and metabank_question_one_fragment spell their prefix
    // differently, and each constant, tag and class name follows its layout's own spelling, so a
    // rename must change all three in both chains.
    if (layoutId == R.layout.meta_bank_question_two_fragment) return new MetaBankQuestionTwoFragmentBindingImpl(component, view);
    if (layoutId == R.layout.metabank_question_one_fragment) return new MetabankQuestionOneFragmentBindingImpl(component, view);
    if (layoutId == R.layout.money_help_fragment) return new MoneyHelpFragmentBindingImpl(component, view);
    if (layoutId == R.layout.money_in_fragment) return new MoneyInFragmentBindingImpl(component, view);
    if (layoutId == R.layout.money_out_fragment) return new MoneyOutFragmentBindingImpl(component, view);
    if (layoutId == R.layout.over_draft_protection_fragment) return new OverDraftProtectionFragmentBindingImpl(component, view);
    if (layoutId == R.layout.over_draft_protection_status_fragment) return new OverDraftProtectionStatusFragmentBindingImpl(component, view);
    if (layoutId == R.layout.notification_settings_alert) return new NotificationSettingsAlertBindingImpl(component, view);
    if (layoutId == R.layout.notification_settings_fragment) return new NotificationSettingsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.otp_selection_fragment) return new OtpSelectionFragmentBindingImpl(component, view);
    if (layoutId == R.layout.otp_success_fragment) return new OtpSuccessFragmentBindingImpl(component, view);
    if (layoutId == R.layout.phone_number_fragment) return new PhoneNumberFragmentBindingImpl(component, view);
    if (layoutId == R.layout.privacy_settings_fragment) return new PrivacySettingsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.profile_address_fragment) return new ProfileAddressFragmentBindingImpl(component, view);
    if (layoutId == R.layout.profile_change_address_fragment) return new ProfileChangeAddressFragmentBindingImpl(component, view);
    if (layoutId == R.layout.profile_edit_address_fragment) return new ProfileEditAddressFragmentBindingImpl(component, view);
    if (layoutId == R.layout.profile_edit_emails_fragment) return new ProfileEditEmailsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.request_money_add_contact_fragment) return new RequestMoneyAddContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.request_money_edit_contact_fragment) return new RequestMoneyEditContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.request_money_fragment) return new RequestMoneyFragmentBindingImpl(component, view);
    if (layoutId == R.layout.request_money_list_contact_fragment) return new RequestMoneyListContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.request_money_success_confirmation_fragment) return new RequestMoneySuccessConfirmationFragmentBindingImpl(component, view);
    if (layoutId == R.layout.retailer_barcode_fragment) return new RetailerBarcodeFragmentBindingImpl(component, view);
    if (layoutId == R.layout.search_address_fragment) return new SearchAddressFragmentBindingImpl(component, view);
    if (layoutId == R.layout.send_money_add_contact_fragment) return new SendMoneyAddContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.send_money_edit_contact_fragment) return new SendMoneyEditContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.send_money_list_contact_fragment) return new SendMoneyListContactFragmentBindingImpl(component, view);
    if (layoutId == R.layout.send_money_success_confirmation_fragment) return new SendMoneySuccessConfirmationFragmentBindingImpl(component, view);
    if (layoutId == R.layout.verify_email_fragment) return new VerifyEmailFragmentBindingImpl(component, view);
    if (layoutId == R.layout.webview_fragment) return new WebviewFragmentBindingImpl(component, view);
    if (layoutId == R.layout.dashboard_fragment) return new DashboardFragmentBindingImpl(component, view);
    if (layoutId == R.layout.accounts_fragment) return new AccountsFragmentBindingImpl(component, view);
    // Row layouts such as item_dashboard_account and item_cash_rewards go through the same chain
    // as whole screens.
    if (layoutId == R.layout.item_dashboard_account) return new ItemDashboardAccountBindingImpl(component, view);
    if (layoutId == R.layout.item_cash_rewards) return new ItemCashRewardsBindingImpl(component, view);
    if (layoutId == R.layout.goals_fragment) return new GoalsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.alerts_fragment) return new AlertsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.virtual_card_fragment) return new VirtualCardFragmentBindingImpl(component, view);
    // bind in AccountDetailFragmentBinding casts whatever comes back for this layout to
    // AccountDetailFragmentBinding, so the object built here must be of that type.
    if (layoutId == R.layout.account_detail_fragment) return new AccountDetailFragmentBindingImpl(component, view);
    if (layoutId == R.layout.account_settings_fragment) return new AccountSettingsFragmentBindingImpl(component, view);
    if (layoutId == R.layout.freeze_card_fragment) return new FreezeCardFragmentBindingImpl(component, view);
    if (layoutId == R.layout.auto_accept_fragment) return new AutoAcceptFragmentBindingImpl(component, view);
    if (layoutId == R.layout.fee_summary_fragment) return new FeeSummaryFragmentBindingImpl(component, view);
    if (layoutId == R.layout.close_account_fragment) return new CloseAccountFragmentBindingImpl(component, view);
    if (layoutId == R.layout.replace_card_fragment) return new ReplaceCardFragmentBindingImpl(component, view);
    if (layoutId == R.layout.replace_card_submit_fragment) return new ReplaceCardSubmitFragmentBindingImpl(component, view);
    if (layoutId == R.layout.transactions_fragment) return new TransactionsFragmentBindingImpl(component, view);
    // The create_sub_account flow contributes six layouts, each with its own branch here and its
    // own tag below; a new step in that flow needs both.
    if (layoutId == R.layout.create_sub_account_fragment) return new CreateSubAccountFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_sub_account_info_fragment) return new CreateSubAccountInfoFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_sub_account_username_fragment) return new CreateSubAccountUsernameFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_sub_account_phone_number_fragment) return new CreateSubAccountPhoneNumberFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_sub_account_review_fragment) return new CreateSubAccountReviewFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_sub_account_success_fragment) return new CreateSubAccountSuccessFragmentBindingImpl(component, view);
    if (layoutId == R.layout.activate_card_fragment) return new ActivateCardFragmentBindingImpl(component, view);
    if (layoutId == R.layout.activate_card_success_fragment) return new ActivateCardSuccessFragmentBindingImpl(component, view);
    if (layoutId == R.layout.create_atm_pin_fragment) return new CreateAtmPinFragmentBindingImpl(component, view);
    if (layoutId == R.layout.reset_atm_pin_fragment) return new ResetAtmPinFragmentBindingImpl(component, view);
    if (layoutId == R.layout.change_atm_pin_fragment) return new ChangeAtmPinFragmentBindingImpl(component, view);
    if (layoutId == R.layout.view_balance) return new ViewBalanceBindingImpl(component, view);
    if (layoutId == R.layout.profile_fragment) return new ProfileFragmentBindingImpl(component, view);
    if (layoutId == R.layout.manage_emails_fragment) return new ManageEmailsFragmentBindingImpl(component, view);
    // As the last branch, verify_phone_number_fragment is reached only after 73 failed
    // comparisons; any layout appended at the end pays the longest search.
    if (layoutId == R.layout.verify_phone_number_fragment) return new VerifyPhoneNumberFragmentBindingImpl(component, view);
    // Any layout not listed ends here with null rather than an exception. account_closed_fragment
    // is one of them: AccountClosedFragmentBinding inflates and binds itself without this mapper.
    return null;
  }

  /**
   * This overload serves a layout whose inflation yields several root views at once. It returns
   * null for every layout id, so none of the layouts above can be bound from a views array; only
   * the single-view overload produces bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) { return null; }

  /**
   * Compares tag with each literal using String.equals, which is exact and case-sensitive, and
   * returns the matching R.layout constant. Because the literal is the receiver, a null tag never
   * throws and simply falls through to 0. Each literal is "layout/" + the layout name + "_0", one
   * for one with getDataBinder's list.
   */
  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/account_locked_fragment_0" returns R.layout.account_locked_fragment.
    // "layout/account_locked_fragment_1" or plain "account_locked_fragment" matches nothing and
    // gives 0.
    if ("layout/account_locked_fragment_0".equals(tag)) return R.layout.account_locked_fragment;
    if ("layout/login_fragment_0".equals(tag)) return R.layout.login_fragment;
    if ("layout/otp_verify_fragment_0".equals(tag)) return R.layout.otp_verify_fragment;
    if ("layout/add_amount_fragment_0".equals(tag)) return R.layout.add_amount_fragment;
    if ("layout/add_cash_locations_fragment_0".equals(tag)) return R.layout.add_cash_locations_fragment;
    if ("layout/atm_finder_fragment_0".equals(tag)) return R.layout.atm_finder_fragment;
    if ("layout/barcode_cash_reload_fragment_0".equals(tag)) return R.layout.barcode_cash_reload_fragment;
    if ("layout/change_password_fragment_0".equals(tag)) return R.layout.change_password_fragment;
    if ("layout/forgot_credentials_fragment_0".equals(tag)) return R.layout.forgot_credentials_fragment;
    if ("layout/forgot_credentials_success_fragment_0".equals(tag)) return R.layout.forgot_credentials_success_fragment;
    if ("layout/help_fragment_0".equals(tag)) return R.layout.help_fragment;
    if ("layout/ingo_authorization_fragment_0".equals(tag)) return R.layout.ingo_authorization_fragment;
    if ("layout/ingo_permissions_fragment_0".equals(tag)) return R.layout.ingo_permissions_fragment;
    if ("layout/meta_bank_question_two_fragment_0".equals(tag)) return R.layout.meta_bank_question_two_fragment;
    if ("layout/metabank_question_one_fragment_0".equals(tag)) return R.layout.metabank_question_one_fragment;
    if ("layout/money_help_fragment_0".equals(tag)) return R.layout.money_help_fragment;
    if ("layout/money_in_fragment_0".equals(tag)) return R.layout.money_in_fragment;
    if ("layout/money_out_fragment_0".equals(tag)) return R.layout.money_out_fragment;
    if ("layout/over_draft_protection_fragment_0".equals(tag)) return R.layout.over_draft_protection_fragment;
    if ("layout/over_draft_protection_status_fragment_0".equals(tag)) return R.layout.over_draft_protection_status_fragment;
    // The alert and fragment tags differ only in their last word, and exact matching keeps either
    // from being taken for the other.
    if ("layout/notification_settings_alert_0".equals(tag)) return R.layout.notification_settings_alert;
    if ("layout/notification_settings_fragment_0".equals(tag)) return R.layout.notification_settings_fragment;
    if ("layout/otp_selection_fragment_0".equals(tag)) return R.layout.otp_selection_fragment;
    if ("layout/otp_success_fragment_0".equals(tag)) return R.layout.otp_success_fragment;
    if ("layout/phone_number_fragment_0".equals(tag)) return R.layout.phone_number_fragment;
    if ("layout/privacy_settings_fragment_0".equals(tag)) return R.layout.privacy_settings_fragment;
    if ("layout/profile_address_fragment_0".equals(tag)) return R.layout.profile_address_fragment;
    if ("layout/profile_change_address_fragment_0".equals(tag)) return R.layout.profile_change_address_fragment;
    if ("layout/profile_edit_address_fragment_0".equals(tag)) return R.layout.profile_edit_address_fragment;
    if ("layout/profile_edit_emails_fragment_0".equals(tag)) return R.layout.profile_edit_emails_fragment;
    if ("layout/request_money_add_contact_fragment_0".equals(tag)) return R.layout.request_money_add_contact_fragment;
    if ("layout/request_money_edit_contact_fragment_0".equals(tag)) return R.layout.request_money_edit_contact_fragment;
    if ("layout/request_money_fragment_0".equals(tag)) return R.layout.request_money_fragment;
    if ("layout/request_money_list_contact_fragment_0".equals(tag)) return R.layout.request_money_list_contact_fragment;
    if ("layout/request_money_success_confirmation_fragment_0".equals(tag)) return R.layout.request_money_success_confirmation_fragment;
    if ("layout/retailer_barcode_fragment_0".equals(tag)) return R.layout.retailer_barcode_fragment;
    if ("layout/search_address_fragment_0".equals(tag)) return R.layout.search_address_fragment;
    if ("layout/send_money_add_contact_fragment_0".equals(tag)) return R.layout.send_money_add_contact_fragment;
    if ("layout/send_money_edit_contact_fragment_0".equals(tag)) return R.layout.send_money_edit_contact_fragment;
    if ("layout/send_money_list_contact_fragment_0".equals(tag)) return R.layout.send_money_list_contact_fragment;
    if ("layout/send_money_success_confirmation_fragment_0".equals(tag)) return R.layout.send_money_success_confirmation_fragment;
    if ("layout/verify_email_fragment_0".equals(tag)) return R.layout.verify_email_fragment;
    if ("layout/webview_fragment_0".equals(tag)) return R.layout.webview_fragment;
    if ("layout/dashboard_fragment_0".equals(tag)) return R.layout.dashboard_fragment;
    if ("layout/accounts_fragment_0".equals(tag)) return R.layout.accounts_fragment;
    // Row layouts are found by tag in the same way as screens, with the same "layout/<name>_0"
    // pattern.
    if ("layout/item_dashboard_account_0".equals(tag)) return R.layout.item_dashboard_account;
    if ("layout/item_cash_rewards_0".equals(tag)) return R.layout.item_cash_rewards;
    if ("layout/goals_fragment_0".equals(tag)) return R.layout.goals_fragment;
    if ("layout/alerts_fragment_0".equals(tag)) return R.layout.alerts_fragment;
    if ("layout/virtual_card_fragment_0".equals(tag)) return R.layout.virtual_card_fragment;
    if ("layout/account_detail_fragment_0".equals(tag)) return R.layout.account_detail_fragment;
    if ("layout/account_settings_fragment_0".equals(tag)) return R.layout.account_settings_fragment;
    if ("layout/freeze_card_fragment_0".equals(tag)) return R.layout.freeze_card_fragment;
    if ("layout/auto_accept_fragment_0".equals(tag)) return R.layout.auto_accept_fragment;
    if ("layout/fee_summary_fragment_0".equals(tag)) return R.layout.fee_summary_fragment;
    if ("layout/close_account_fragment_0".equals(tag)) return R.layout.close_account_fragment;
    if ("layout/replace_card_fragment_0".equals(tag)) return R.layout.replace_card_fragment;
    if ("layout/replace_card_submit_fragment_0".equals(tag)) return R.layout.replace_card_submit_fragment;
    if ("layout/transactions_fragment_0".equals(tag)) return R.layout.transactions_fragment;
    if ("layout/create_sub_account_fragment_0".equals(tag)) return R.layout.create_sub_account_fragment;
    if ("layout/create_sub_account_info_fragment_0".equals(tag)) return R.layout.create_sub_account_info_fragment;
    if ("layout/create_sub_account_username_fragment_0".equals(tag)) return R.layout.create_sub_account_username_fragment;
    if ("layout/create_sub_account_phone_number_fragment_0".equals(tag)) return R.layout.create_sub_account_phone_number_fragment;
    if ("layout/create_sub_account_review_fragment_0".equals(tag)) return R.layout.create_sub_account_review_fragment;
    if ("layout/create_sub_account_success_fragment_0".equals(tag)) return R.layout.create_sub_account_success_fragment;
    if ("layout/activate_card_fragment_0".equals(tag)) return R.layout.activate_card_fragment;
    if ("layout/activate_card_success_fragment_0".equals(tag)) return R.layout.activate_card_success_fragment;
    if ("layout/create_atm_pin_fragment_0".equals(tag)) return R.layout.create_atm_pin_fragment;
    if ("layout/reset_atm_pin_fragment_0".equals(tag)) return R.layout.reset_atm_pin_fragment;
    if ("layout/change_atm_pin_fragment_0".equals(tag)) return R.layout.change_atm_pin_fragment;
    // view_balance has no _fragment suffix, so its tag is "layout/view_balance_0"; no suffix is
    // assumed, and every entry spells the full name.
    if ("layout/view_balance_0".equals(tag)) return R.layout.view_balance;
    if ("layout/profile_fragment_0".equals(tag)) return R.layout.profile_fragment;
    if ("layout/manage_emails_fragment_0".equals(tag)) return R.layout.manage_emails_fragment;
    if ("layout/verify_phone_number_fragment_0".equals(tag)) return R.layout.verify_phone_number_fragment;
    // 0 is the answer for every unlisted tag and for null, so a caller has to check for it before
    // treating the result as a layout.
    return 0;
  }

  /**
   * Turns a variable id back into its name by checking BR.viewmodel first and then BR._all. With
   * the values in BR, BR.viewmodel gives "viewmodel", BR._all gives "_all", and any other id gives
   * null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The two ids in BR differ, so the order of the two checks never changes an answer.
    return id == BR.viewmodel ? "viewmodel" : id == BR._all ? "_all" : null;
  }
}
