/*
 * Groups three package-private String constants whose values match their own names.
 */
package com.meldaro.payeasystore;

class QuickstartPreferences {

	static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    static final String REGISTRATION_COMPLETE = "registrationComplete";
    static final String GET_TOKEN = "getToken";
}
