/*
 * Holds the token header name that every service sends and the https base address.
 */
package com.meldaro.payeasystore.data.service

const val X_CLAIMS_TOKEN = "xclaimstoken"

const val BASE_DOMAIN_PATH = "api.shop.example/ThirdPartyWebServices/services/"
const val BASE_URL = "https://$BASE_DOMAIN_PATH"
