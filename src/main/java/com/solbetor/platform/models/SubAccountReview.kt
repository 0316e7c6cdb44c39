/*
 * Holds sub-account review fields as mutable companion-level state shared across the process; text
 * fields start empty and userAddress starts null.
 */
package com.solbetor.platform.models

class SubAccountReview {

    companion object {
        var name: String =""
        var firstName: String = ""
        var lastName: String= ""
        var dob: String= ""
        var address: String= ""
        var phone: String= ""
        var phoneTypeId: String = ""
        var email: String= ""
        var userName: String= ""
        var password: String= ""
        var userAddress: User.Address? = null
    }
}
