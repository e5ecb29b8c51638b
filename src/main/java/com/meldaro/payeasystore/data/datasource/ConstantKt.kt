/*
 * Declares fixed string constants for the data source package.
 */
package com.meldaro.payeasystore.data.datasource

const val ANDROID_SOURCE_ID: String = "2"

const val MAIN_CATEGORY_PPC_NUM = "29651"

const val FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID"
