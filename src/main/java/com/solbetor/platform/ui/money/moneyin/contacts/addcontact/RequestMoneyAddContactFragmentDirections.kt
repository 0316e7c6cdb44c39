/*
 * Supplies the single navigation action from the add-contact screen to the contact list; it takes
 * no arguments, and only the companion is used because the constructor is private.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.addcontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class RequestMoneyAddContactFragmentDirections private constructor() {
  companion object {
    fun actionRequestMoneyAddContactFragmentToRequestMoneyListContactsFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_requestMoneyAddContactFragment_to_requestMoneyListContactsFragment)
  }
}
