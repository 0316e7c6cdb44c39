/*
 * Sends analytics events through Adobe Mobile Core, either as actions or as screen states, named
 * by a fixed page prefix followed by the given screen name. Both send methods fill the shared
 * contextData map the same way: they write the app version, drop any old account identifiers, then
 * copy OMNITURE-type identifiers from the session manager's current user. initilizatioVariable
 * must be called before events can carry account identifiers; until then events go out without
 * them.
 */
package com.solbetor.platform.util

import com.adobe.marketing.mobile.MobileCore
import com.google.gson.Gson
import com.solbetor.platform.models.User
import com.solbetor.platform.models.anaylitics.AdobeTrackState
import com.solbetor.platform.models.anaylitics.Page
import com.solbetor.platform.models.anaylitics.PageInfo
import unnamed.AdobeEventConstants
import java.util.Locale

/**
 * This object keeps one shared contextData map for all events, so a key set by one call stays in
 * later calls until it is overwritten; the account identifier keys are cleared on every call.
 */
object AdobeEventUtil {
    val appVersion = "1.600.0.0"
    /**
     * Lowercased with the device's default locale, so the page prefix built below becomes
     * "us|spendwell|mobileapp|".
     */
    val appName = "Spendwell".lowercase(Locale.getDefault())

    lateinit var sessionManager: SessionManager
    /**
     * Assigned on every send before it is read, so reading it before the first send throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageScreen: String
    val contextData = HashMap<String, String>()

    fun initilizatioVariable(sessionManager: SessionManager) {
        this.sessionManager = sessionManager
    }

    /**
     * For example, screenName "login" is reported as the action "us|spendwell|mobileapp|login",
     * and "&&events" holds that same string.
     */
    fun sendActionEvent(screenName: String) {
        val pageInfo = PageInfo(screenName)
        val page = Page(pageInfo)
        val trackState = AdobeTrackState(page,"","")
        val gson = Gson()
        val jsonObject = gson.toJson(trackState)
        val eventData = HashMap<String,String>()
        contextData[AdobeEventConstants.constants.application_version] =appVersion
        // Because the map is shared, this removal keeps one user's identifier from carrying into
        // the next event when there is no user or no matching identifier now.
        contextData.remove(AdobeEventConstants.constants.account_identifier)
        contextData.remove(AdobeEventConstants.constants.parent_account_identifier)
        // The session manager may not have been set yet; identifiers are only added once it is.
        if (this::sessionManager.isInitialized) {
        sessionManager.user?.let {
            it.accountIdentifiers?.let {it1->
            for (identifiers in it1) {
                if (identifiers.type == AdobeEventConstants.ScreenName.OMNITURE)
                    contextData[AdobeEventConstants.constants.account_identifier] = identifiers.value
            }
        }
        it.parentAccountIdentifiers?.let {it1->
            for (identifiers in it1) {
                if (identifiers.type == AdobeEventConstants.ScreenName.OMNITURE)
                    contextData[AdobeEventConstants.constants.parent_account_identifier] = identifiers.value
            }
        }
        }
        }
        // appName is "spendwell" as declared above, so the comparison picks the
        // "us|spendwell|mobileapp|" prefix.
        pageScreen = if(appName.equals("Target".lowercase())){
            "us|redcard|mobileapp|"
        }else{
            "us|$appName|mobileapp|"
        }
        contextData["&&events"] = pageScreen+screenName
        // The shared map itself is passed, so its current keys, including ones left by earlier
        // calls, all go with this action.
        MobileCore.trackAction(pageScreen+screenName,contextData)
    }

    /**
     * Fills contextData exactly as sendActionEvent does, but reports through trackState, so the
     * event is recorded as a screen state rather than an action.
     */
    fun sendScreenEvent(screenName: String) {
        var page:Page ?=null
        val pageInfo = PageInfo(screenName)
        page = Page(pageInfo)
        val trackState = AdobeTrackState(page,"","")
        val gson = Gson()
        val jsonObject = gson.toJson(trackState)
        val eventData = HashMap<String,String>()
        contextData[AdobeEventConstants.constants.application_version] =appVersion.toString()
        contextData.remove(AdobeEventConstants.constants.account_identifier)
        contextData.remove(AdobeEventConstants.constants.parent_account_identifier)
        // The session manager may not have been set yet; identifiers are only added once it is.
        if (this::sessionManager.isInitialized) {
        sessionManager.user?.let {
            it.accountIdentifiers?.let {it1->
                for (identifiers in it1) {
                    if (identifiers.type == AdobeEventConstants.ScreenName.OMNITURE)
                        contextData[AdobeEventConstants.constants.account_identifier] = identifiers.value
                }
            }
            it.parentAccountIdentifiers?.let {it1->
                for (identifiers in it1) {
                    if (identifiers.type == AdobeEventConstants.ScreenName.OMNITURE)
                        contextData[AdobeEventConstants.constants.parent_account_identifier] = identifiers.value
                }
            }
        }
        }
        pageScreen = if(appName.equals("Target".lowercase())){
            "us|redcard|mobileapp|"
        }else{
            "us|$appName|mobileapp|"
        }
        // Same page name as in sendActionEvent, e.g. "us|spendwell|mobileapp|home" for screenName
        // "home".
        contextData["&&events"] = pageScreen+screenName
        MobileCore.trackState(pageScreen+screenName,contextData)
    }

}
