/*
 * Intercepts each outgoing OkHttp request and, on the mock path, still sends it to the network but
 * replaces the reply with a fixed JSON document chosen by how the URL ends. The read-only string
 * fields hold those documents. intercept picks one by suffix, then rebuilds the real response
 * around it with status 200 and a JSON content type. On the other path the request and its
 * response pass through unchanged. No state is kept between calls, so the interceptor can serve
 * any number of requests in any order.
 */
package com.solbetor.platform.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// Answers known endpoints with canned JSON when the build is the mocked one.
class MockInterceptor: Interceptor {

    /**
     * A JSON array holding a single account object, served for URLs ending in "accounts". Its
     * balance and availableBalance are the same number, and its accountNumber and routingNumber
     * equal those in getMe. Screens that combine both replies therefore see one consistent
     * account.
     */
    val getAccounts = "[\n" +
            "   {\n" +
            "      \"id\":\"a3c080efe63442d081681820422ccfb4\",\n" +
            "      \"name\":\"ABCAPPROVEXYZ's Account\",\n" +
            "      \"type\":\"main\",\n" +
            "      \"balance\":500.0,\n" +
            "      \"accountNumber\":\"1234567890123\",\n" +
            "      \"routingNumber\":\"124071889\",\n" +
            "      \"holder\":\"ABCAPPROVEXYZ ABCAPPROVEXYZ\",\n" +
            "      \"availableBalance\":500.0,\n" +
            "      \"lastFourDigitsOfCardNumber\":\"3345\",\n" +
            "      \"cardFrozen\":false,\n" +
            "      \"locked\":false,\n" +
            "      \"isCardNotReceivedEligible\":false,\n" +
            "      \"goal\":0,\n" +
            "      \"cashBackBalance\":0,\n" +
            "      \"showSecondaryAccountInfoCard\":false\n" +
            "   }\n" +
            "]"

    /**
     * Profile object served for URLs ending in "me". Besides the identity fields it holds a nested
     * address object and a features object made only of boolean flags. The emails array has one
     * entry whose value equals the top-level email and which is marked primary and verified.
     * accountIdentifiers is an empty array rather than absent, so parsers must accept zero
     * entries.
     */
    val getMe = "{\n" +
            "   \"username\":\"testuser1\",\n" +
            "   \"firstName\":\"ABCAPPROVEXYZ\",\n" +
            "   \"lastName\":\"ABCAPPROVEXYZ\",\n" +
            "   \"email\":\"testuser1@mail.example\",\n" +
            "   \"emails\":[\n" +
            "      {\n" +
            "         \"id\":\"a956b7bc912a41f26e7685a8a71766d8\",\n" +
            "         \"value\":\"testuser1@mail.example\",\n" +
            "         \"isPrimary\":true,\n" +
            "         \"isVerified\":true\n" +
            "      }\n" +
            "   ],\n" +
            "   \"phoneNumber\":\"5555550100\",\n" +
            "   \"dateOfBirth\":\"1980-10-12\",\n" +
            "   \"ssnLastFour\":\"0002\",\n" +
            "   \"issuer\":\"TRS\",\n" +
            "   \"cardType\":\"GPR\",\n" +
            "   \"cardNetwork\":\"AMERICANEXPRESS\",\n" +
            "   \"cardBrand\":\"Bluebird\",\n" +
            "   \"accountNumber\":\"1234567890123\",\n" +
            "   \"routingNumber\":\"124071889\",\n" +
            "   \"accountType\":\"Checking\",\n" +
            "   \"bankAddress\":\"American Express National Bank, 1 Example Way, Exampletown, EX 00000\",\n" +
            "   \"accountId\":\"f5dc2d7243794b2b9955e0ba932479ea\",\n" +
            "   \"onboardingComplete\":true,\n" +
            "   \"emailConfirmed\":true,\n" +
            "   \"isNegotiationEnabled\":true,\n" +
            "   \"familyAccount\":false,\n" +
            "   \"address\":{\n" +
            "      \"addressLine1\":\"100 Example Street\",\n" +
            "      \"addressLine2\":\"Suite 1\",\n" +
            "      \"city\":\"Exampletown\",\n" +
            "      \"state\":\"Example State\",\n" +
            "      \"zipCode\":\"00000\"\n" +
            "   },\n" +
            "   \"isMobile\":true,\n" +
            "   \"secondaryEmail\":\"\",\n" +
            "   \"secondaryEmailConfirmed\":false,\n" +
            "   \"accountLocked\":false,\n" +
            "   \"accountClosed\":false,\n" +
            "   \"isPhoneVerified\":false,\n" +
            "   \"isOptedIn\":true,\n" +
            "   \"daysRemainingForStatement\":\"9\",\n" +
            "   \"isAnonymousAccount\":false,\n" +
            "   \"accountCreatedDate\":\"2022-03-16T16:28:43-04:00\",\n" +
            "   \"features\":{\n" +
            "      \"showDashboard\":true,\n" +
            "      \"showTrackSpending\":true,\n" +
            "      \"showAccounts\":true,\n" +
            "      \"showTempCardAccounts\":false,\n" +
            "      \"showAlerts\":true,\n" +
            "      \"showGoals\":true,\n" +
            "      \"showInsights\":true,\n" +
            "      \"showInsightsAmountSpent\":false,\n" +
            "      \"showOffers\":true,\n" +
            "      \"enableOffers\":true,\n" +
            "      \"showAnnouncements\":false,\n" +
            "      \"recurringPDATransfer\":true,\n" +
            "      \"hideDeleteGoal\":true,\n" +
            "      \"enableP2P\":true,\n" +
            "      \"enableNavigationMoneyIn\":true,\n" +
            "      \"enableNavigationMoneyOut\":true,\n" +
            "      \"enableCashPickup\":true,\n" +
            "      \"enableCashTransfer\":true,\n" +
            "      \"enableBillPay\":true,\n" +
            "      \"enableMoneyOut\":true,\n" +
            "      \"enableMoneyIn\":true,\n" +
            "      \"showCardFreeze\":true,\n" +
            "      \"enableSubAccount\":true,\n" +
            "      \"showAutoAccept\":true,\n" +
            "      \"showFeeSummary\":true,\n" +
            "      \"showReplaceCard\":true,\n" +
            "      \"showCloseAccount\":true,\n" +
            "      \"enableMainAcctAvailBalExpand\":false,\n" +
            "      \"enableSubAcctAvailBalExpand\":false,\n" +
            "      \"showMainAccountSettingsCogwheel\":true,\n" +
            "      \"showSubAccountSettingsCogwheel\":false,\n" +
            "      \"enableSendMoney\":true,\n" +
            "      \"enableRequestMoney\":true,\n" +
            "      \"enableAddFromDebit\":true,\n" +
            "      \"enableAddFromCredit\":false,\n" +
            "      \"enableProfile\":true,\n" +
            "      \"enableAddSubAccount\":true,\n" +
            "      \"showCheckImagesOnCheckWritingTransactions\":true,\n" +
            "      \"enableRemoteCheckCapture\":true,\n" +
            "      \"showDirectDeposit\":true,\n" +
            "      \"showDirectDepositDisclaimer\":false,\n" +
            "      \"showSettingsPrivacyPreferences\":false,\n" +
            "      \"showSettingsNotificationSettings\":true,\n" +
            "      \"showRequestMoney\":true,\n" +
            "      \"showSendMoney\":true,\n" +
            "      \"showAddFromDebit\":true,\n" +
            "      \"enableBiometricLogin\":true,\n" +
            "      \"enableVirtualCard\":false,\n" +
            "      \"enableCardActivate\":true,\n" +
            "      \"enableBankAccount\":true,\n" +
            "      \"enableWriteCheck\":true,\n" +
            "      \"enableOnBoardingQuestion\":false,\n" +
            "      \"enableDocument\":true,\n" +
            "      \"enableStatement\":true,\n" +
            "      \"enablePin\":true,\n" +
            "      \"showPrivacySettings\":true,\n" +
            "      \"scheduledAddMoney\":false,\n" +
            "      \"showAtmFinder\":true,\n" +
            "      \"showCashReloadLocations\":true,\n" +
            "      \"enableMainAccountMoneyTransfer\":true,\n" +
            "      \"enableRedeemCashBack\":false,\n" +
            "      \"hideBackupFundingSource\":true,\n" +
            "      \"enableBarcodeReload\":false,\n" +
            "      \"enableMonthlyFeeStatus\":false,\n" +
            "      \"directDepositSwitch\":false,\n" +
            "      \"enableAddFromBank\":false,\n" +
            "      \"showDirectDepositAccountDetails\":true,\n" +
            "      \"showMembershipNumber\":false\n" +
            "   },\n" +
            "   \"isTempCardUser\":false,\n" +
            "   \"isVirtualCard\":false,\n" +
            "   \"isStarterCard\":false,\n" +
            "   \"isGrandfatheredAccount\":false,\n" +
            "   \"accountIdentifiers\":[\n" +
            "      \n" +
            "   ]\n" +
            "}"

    /**
     * Eight alert objects served for URLs ending in "alerts". They are listed out of priority
     * order (130, 40, 80, 20, 70, 80, 120, 130), with ties at 80 and at 130. Any consumer that
     * shows them by priority must sort them itself and settle the order of equal values. Every
     * entry is marked dismissable.
     */
    val getAlerts = "[\n" +
            "   {\n" +
            "      \"id\":\"cf613a3f-55da-4457-8915-910d02bd4882\",\n" +
            "      \"priority\":130,\n" +
            "      \"type\":\"setupAlert\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"6fa1a521-08e4-48e4-ac27-ecf30df8aa26\",\n" +
            "      \"priority\":40,\n" +
            "      \"type\":\"directDeposit\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"2d0e508f-0cec-4888-97bb-ad79c78f82a7\",\n" +
            "      \"priority\":80,\n" +
            "      \"type\":\"addFunds\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"2964cbdd-14d7-4029-8ffe-a4de65149ea6\",\n" +
            "      \"priority\":20,\n" +
            "      \"type\":\"verifyPhone\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"8f9bda2d-50c6-4af7-84f1-51eeed4f2a49\",\n" +
            "      \"priority\":70,\n" +
            "      \"type\":\"createGoal\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"c34b1b52-5a1a-47d3-b7c9-bb8cbe367a17\",\n" +
            "      \"priority\":80,\n" +
            "      \"type\":\"mobileCheckCapture\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"1fa8f4af-aa9b-466e-9160-f7918695c9ba\",\n" +
            "      \"priority\":120,\n" +
            "      \"type\":\"familyAccounts\",\n" +
            "      \"isDismissable\":true\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"8a79539e-3efe-4d8d-b254-448019d052df\",\n" +
            "      \"priority\":130,\n" +
            "      \"type\":\"taxCenter\",\n" +
            "      \"isDismissable\":true\n" +
            "   }\n" +
            "]"

    /**
     * Login reply served for URLs ending in "login". It carries the token fields, an expiresAt
     * time written into the string in ISO-8601 UTC form, and lock flags that make the account read
     * as unlocked. Because expiresAt is a constant, it does not move with the clock, so code that
     * compares it to the current time sees the same fixed instant on every run.
     */
    val postLogin = "{\n" +
            "   \"accessToken\":\"ACCESS_TOKEN_PLACEHOLDER\",\n" +
            "   \"deviceToken\":\"DEVICE_TOKEN_PLACEHOLDER\",\n" +
            "   \"deviceTokenSecret\":\"DEVICE_TOKEN_SECRET_PLACEHOLDER\",\n" +
            "   \"expiresAt\":\"2022-04-11T19:40:10.3971235Z\",\n" +
            "   \"accountLocked\":false,\n" +
            "   \"selfServiceUnlock\":true,\n" +
            "   \"isSelfServiceUnlockEligible\":false,\n" +
            "   \"displayPin\":false\n" +
            "}"

    /**
     * App configuration served for URLs ending in "mobile". It holds a minimumVersion string for
     * each platform, a single entry under features, maintenance-mode title and text, and a host
     * URL. maintenanceModeEnable is false, so the maintenance texts are present but flagged off.
     */
    val getFeature = "{\n" +
            "   \"app\":{\n" +
            "      \"android\":{\n" +
            "         \"minimumVersion\":\"7.100.0.1\"\n" +
            "      },\n" +
            "      \"iOS\":{\n" +
            "         \"minimumVersion\":\"7.1.0\"\n" +
            "      }\n" +
            "   },\n" +
            "   \"features\":{\n" +
            "      \"latestActivityEnabled\":false\n" +
            "   },\n" +
            "   \"maintenanceModeEnable\":false,\n" +
            "   \"reCaptchaEnable\":false,\n" +
            "   \"selfServiceUnlockEnable\":true,\n" +
            "   \"isAnalyticsEnabled\":true,\n" +
            "   \"isTaxCenterEnabled\":false,\n" +
            "   \"isUniversalFooterEnabled\":true,\n" +
            "   \"maintenanceModeTitle\":\"Oops, we are temporarily unavailable.\",\n" +
            "   \"maintenanceModeText\":\"You may experience difficulties using some of our services. We are aware of the issue and working to get back up and running as quickly as possible. Please try again later and thank you for your patience.\",\n" +
            "   \"showImportantMessage\":false,\n" +
            "   \"host\":\"https://secure-qa.example\"\n" +
            "}"

    override fun intercept(chain: Interceptor.Chain): Response {
        // Starts empty and stays empty when no suffix below matches. In that case the rebuilt
        // response still has status 200, but its body and status message are both empty.
        var mockBody = """"""
        // Case-insensitive equality of two string literals. When it holds, the mock path runs;
        // otherwise control falls through to the plain proceed at the end.
        if ("release".equals("mocked", true)) {
            // The string holds scheme, host, path and any query or fragment. The suffix tests
            // therefore fail once a query is appended: ".../accounts?page=2" ends in "2" and gets
            // no canned body.
            val uri = chain.request().url.toUri().toString()
            // Branches are tried top to bottom and the first match wins. endsWith compares raw
            // text, not path segments, so "me" also matches any URL ending in those letters, such
            // as ".../home", which then receives the profile document.
            when {
                uri.endsWith("mobile") -> {
                    mockBody = getFeature
                }
                uri.endsWith("login") -> {
                    mockBody = postLogin
                }
                uri.endsWith("me") -> {
                    mockBody = getMe
                }
                uri.endsWith("alerts") -> {
                    mockBody = getAlerts
                }
                uri.endsWith("accounts") -> {
                    mockBody = getAccounts
                }
            }

            // The real request is still sent through proceed, so a network failure there
            // propagates as it would without mocking; only the reply is rewritten. The status
            // becomes 200 and the protocol HTTP/2 whatever the server answered. The status message
            // is set to the whole JSON text, and the body is replaced by the UTF-8 bytes of
            // mockBody. addHeader appends rather than replaces, so a server content-type header
            // stays alongside the added one.
            val newResponse = chain.proceed(chain.request())
                .newBuilder()
                .code(200)
                .protocol(Protocol.HTTP_2)
                .message(mockBody)
                .body(mockBody.toByteArray().toResponseBody("application/json".toMediaTypeOrNull()))
                .addHeader("content-type", "application/json")
                .build()
            return newResponse
        }
        // Pass-through path: the chain's own response is returned without changes.
        return chain.proceed(chain.request())
    }
}
