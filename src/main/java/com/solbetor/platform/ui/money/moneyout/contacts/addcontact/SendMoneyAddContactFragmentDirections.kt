/*
 * Exposes one argument-free navigation action from the add-contact screen to the contacts list.
 * The private constructor leaves the companion as the only way in.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solbetor.platform.R

class SendMoneyAddContactFragmentDirections private constructor() {
    companion object {
        fun actionSendMoneyAddContactFragmentToSendMoneyListContactsFragment():
            NavDirections =
            ActionOnlyNavDirections(
                R.id.action_sendMoneyAddContactFragment_to_sendMoneyListContactsFragment
        )
    }
}
