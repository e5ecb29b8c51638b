/*
 * Records a user's search through the member repository and passes the resulting keyword number to
 * a callback. The request runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.meldaro.payeasystore.ui.shop.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meldaro.payeasystore.data.datasource.member.SearchChannel
import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.RecordUserSearchResult
import com.meldaro.payeasystore.domain.repository.MemberRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class NewSearchViewModel @Inject constructor(private val memberRepository: MemberRepository) :
	ViewModel() {

	fun recordUserSearch(
		type: SearchType,
		channel: SearchChannel,
		keyword: String,
		resultCallBack: (String) -> Unit
	) {
		viewModelScope.launch {
			// A NONE type or channel ends the coroutine with no request and no callback.
			if (type == SearchType.NONE || channel == SearchChannel.NONE) {
				return@launch
			} else {
				// An empty keyword likewise sends nothing and never calls back.
				if (keyword.isNotEmpty()) {
					when (val result =
						memberRepository.recordUserSearch(
							type.typeString,
							channel.channelString,
							keyword
						)) {
						is PayEasyResponse.Fail -> {
							// A failed request, like a null keywordNum on success, reports an
							// empty string.
							resultCallBack("")
						}
						is PayEasyResponse.Success -> {
							resultCallBack((result.data as RecordUserSearchResult?)?.keywordNum.orEmpty())
						}
					}
				}
			}
		}
	}
}
