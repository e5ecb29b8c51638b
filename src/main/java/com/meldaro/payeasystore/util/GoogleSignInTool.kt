/*
 * Runs Google sign-in through the Credential Manager and turns the returned ID token into a
 * GoogleLoginData for the caller. googleSignIn builds the request on a main-thread coroutine,
 * first asking only for accounts that were already authorized, with auto-select on. requestSignIn
 * then runs the request and decodes the token payload for email, name and subject. If the filtered
 * request finds no credential, it retries once with the unfiltered Sign in with Google option. The
 * CredentialManager and the nonce are shared state, created on first use and reused across calls,
 * and logoutGoogle clears the stored credential state.
 */
package com.meldaro.payeasystore.util

import android.content.Context
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.NoCredentialException
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.util.NonFatalLogger.dLog
import com.meldaro.payeasystore.util.userinfo.User
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object GoogleSignInTool {
    private const val TAG = "GoogleSignIn"

    private lateinit var credentialManager: CredentialManager
    /**
     * Empty means a new nonce is needed. It is cleared only after success or final failure, so the
     * unfiltered retry sends the same nonce as the filtered attempt.
     */
    private var nonce = ""
    /**
     * This uses the Main dispatcher with a Job that the code never cancels, so both callbacks are
     * invoked on the main thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    @JvmStatic
    fun googleSignIn(context: Context, filterByAuthorizedAccounts: Boolean = true, doOnSuccess: (GoogleLoginData) -> Unit, doOnFailure: (Exception) -> Unit) {
        scope.launch {
            val request: GetCredentialRequest
            if (!::credentialManager.isInitialized) {
                credentialManager = CredentialManager.create(context)
            }
            if (nonce.isEmpty()) {
                nonce = getNonce()
            }

            dLog(TAG, "filterByAuthorizedAccounts = $filterByAuthorizedAccounts")
            // The filtered path turns on auto-select, so a single authorized account can be
            // returned without a chooser. The else path uses the Sign in with Google option
            // instead.
            if (filterByAuthorizedAccounts){

                val googleIdOption: GetGoogleIdOption =
                    GetGoogleIdOption.Builder()
                        .setFilterByAuthorizedAccounts(true)
                        .setServerClientId(context.getString(R.string.google_id_token))
                        .setAutoSelectEnabled(true)
                        .setNonce(nonce)
                        .build()

                request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleIdOption)
                    .build()
            } else {
                val signInWithGoogleOption: GetSignInWithGoogleOption =
                    GetSignInWithGoogleOption
                        .Builder(serverClientId = context.getString(R.string.google_id_token))
                        .setNonce(nonce)
                        .build()
                request = GetCredentialRequest.Builder()
                    .addCredentialOption(signInWithGoogleOption)
                    .build()
            }

            requestSignIn(context, request, filterByAuthorizedAccounts, doOnSuccess, doOnFailure)
        }
    }

    private fun getNonce(): String {
        val input = UUID.randomUUID().toString()
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(input.toByteArray())
        // Each of the 32 SHA-256 bytes becomes two hex digits, giving a 64-character string. For
        // example, a byte of -1 formats as ff.
        return hash.joinToString("") { "%02x".format(it) }
    }

    private suspend fun requestSignIn(
        context: Context,
        request: GetCredentialRequest,
        filterByAuthorizedAccounts: Boolean,
        doOnSuccess: (GoogleLoginData) -> Unit,
        doOnFailure: (Exception) -> Unit
    ) {
        try {
            val result = credentialManager.getCredential(
                context = context,
                request = request,
            )

            // Any exception from getCredential or createFrom lands in the catch below. A payload
            // that fails to parse does not throw here; it leaves email, name and id as empty
            // strings.
            val idToken = GoogleIdTokenCredential.createFrom(result.credential.data).idToken
            val payload = parseIdToken(idToken)
            val email = payload?.email ?: ""
            val displayName = payload?.name ?: ""
            val id = payload?.sub ?: ""
            dLog(TAG, "payload: ${Gson().toJson(payload)}")
            dLog(TAG, "email: $email")
            dLog(TAG, "displayName: $displayName")
            dLog(TAG, "id: $id")
            doOnSuccess(GoogleLoginData(email, displayName, id, idToken))
            // Cleared after the callback so that the next sign-in gets a fresh nonce.
            nonce = ""
        } catch (e: Exception) {
            // No authorized account found: retry showing all accounts
            if (e is NoCredentialException && filterByAuthorizedAccounts) {
                dLog(TAG, "NoCredentialException, try again without filter")
                // The retry passes false, so a second NoCredentialException goes to doOnFailure.
                // At most one retry happens per call.
                googleSignIn(context, false, doOnSuccess, doOnFailure)
            } else {
                dLog(TAG, "getCredential failed: $e")
                doOnFailure(e)
                nonce = ""
            }
        }
    }

    private fun parseIdToken(idToken: String): GoogleIdTokenData? {
        return try {
            val parts = idToken.split(".")
            // parts[1] is the base64url payload segment of the JWT. A token with fewer than two
            // segments, or a payload that is not valid JSON, throws and yields null.
            val jb64 = Base64.decode(parts[1], Base64.URL_SAFE)
            val payload = String(jb64)
            dLog(TAG, "IdToken: $payload")
            Gson().fromJson(payload, GoogleIdTokenData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True only for a GOOGLE login type whose stored token, id, email and display name are all
     * non-null and non-empty.
     */
    @JvmStatic
    fun isGoogleLogin(user: User): Boolean {
        return user.loginType == User.LoginType.GOOGLE &&
                !user.googleIdToken.isNullOrEmpty() &&
                !user.googleId.isNullOrEmpty() &&
                !user.googleEmail.isNullOrEmpty() &&
                !user.googleDisplayName.isNullOrEmpty()
    }

    @JvmStatic
    fun logoutGoogle(context: Context) {
        scope.launch {
            if (!::credentialManager.isInitialized) {
                credentialManager = CredentialManager.create(context)
            }
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }

    private data class GoogleIdTokenData(
        val email: String?,
        val name: String?,
        val sub: String?,
    )

    data class GoogleLoginData(
        val email: String,
        val displayName: String,
        val uId: String,
        val idToken: String
    ) {
        /**
         * False whenever parseIdToken returned null, because the fields then hold empty strings.
         */
        fun isDataValid(): Boolean {
            return email.isNotEmpty() &&
                    displayName.isNotEmpty() &&
                    uId.isNotEmpty() &&
                    idToken.isNotEmpty()
        }
    }
}
