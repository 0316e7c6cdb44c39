/*
 * Supplies the navigation action from the edit-contact screen back to the contact list. The action
 * carries no arguments, and the private constructor leaves the companion factory as the only entry
 * point.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class SendMoneyEditContactFragmentDirections private constructor() {
    companion object {
        fun actionSendMoneyEditContactFragmentToSendMoneyListContactsFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_sendMoneyEditContactFragment_to_sendMoneyListContactsFragment)
    }
}
