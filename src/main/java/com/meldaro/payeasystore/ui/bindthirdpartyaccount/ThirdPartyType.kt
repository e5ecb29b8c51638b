/*
 * Names the two third-party account kinds: Facebook and Google.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount

enum class ThirdPartyType {
    FACEBOOK, GOOGLE
}
