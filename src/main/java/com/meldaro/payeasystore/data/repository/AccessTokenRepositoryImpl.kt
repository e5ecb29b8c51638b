/*
 * Supplies an access token, using a JSON copy cached under one encrypted-preferences key and
 * falling back to the network data source when that copy is missing, unreadable or expired.
 * getToken reads and parses the cache. getTokenFromNetwork fetches on the IO dispatcher and writes
 * each success back, so later calls reuse it until its expiry.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenDataSource
import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource
import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccessTokenRepositoryImpl @Inject constructor(
    private val accessTokenNetworkDataSource: AccessTokenDataSource,
    private val encryptedSharedPreferencesDataSource: GenericSharedPreferencesDataSource<String>,
    private val gson: Gson
) : AccessTokenRepository {

    override suspend fun getToken(): PayEasyResponse<AccessToken> {
        // Parsing inside runCatching sends a malformed stored string to onFailure, which fetches
        // from the network instead of throwing.
        kotlin.runCatching {
            gson.fromJson(
                encryptedSharedPreferencesDataSource.get(ACCESS_TOKEN, ""),
                AccessToken::class.java
            )
        }.onSuccess {
            // An empty stored string parses to null, so a first run also goes to the network;
            // expiryTime is compared as epoch milliseconds.
            return if (it == null || isExpired(it.expiryTime)) {
                getTokenFromNetwork()
            } else {
                PayEasyResponse.Success(it)
            }
        }.onFailure {
            if (it != null) {
                return getTokenFromNetwork()
            }
        }
        return PayEasyResponse.Fail()
    }

    private suspend fun getTokenFromNetwork(): PayEasyResponse<AccessToken> {
        return withContext(Dispatchers.IO) {
            accessTokenNetworkDataSource.getToken().also {
                if (it is PayEasyResponse.Success) {
                    // Only successful responses are cached; a failed fetch leaves the previously
                    // stored value untouched.
                    val json = gson.toJson(it.data)
                    encryptedSharedPreferencesDataSource.put(ACCESS_TOKEN, json)
                }
            }
        }
    }

    private fun isExpired(expiryTime: Long): Boolean =
        expiryTime < System.currentTimeMillis()

    companion object {
        private const val ACCESS_TOKEN = "AccessToken"
    }

}
