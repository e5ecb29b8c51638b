/*
 * Holds the token header name that every service sends and the https base address.
 */
package com.meldaro.payeasystore.data.service

const val X_CLAIMS_TOKEN = "xclaimstoken"

const val BASE_DOMAIN_PATH = "api.shop.example/ThirdPartyWebServices/services/"
const val BASE_URL = "https://$BASE_DOMAIN_PATH"

/**
 * The one setting that points the app's backend at another server (a stand-in on this machine):
 * the system property backend.url replaces the scheme, host and /ThirdPartyWebServices/services/
 * of every backend address. Unset, the code's own hosts stand.
 */
fun backendUrl(url: String): String {
    val base = System.getProperty("backend.url") ?: return url
    return url.replace(Regex("^https?://[^/]+/ThirdPartyWebServices/services/"), base)
}
