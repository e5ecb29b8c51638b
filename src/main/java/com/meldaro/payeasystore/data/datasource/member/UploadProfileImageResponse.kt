/*
 * Maps the upload reply, whose fields may be null, into a ProfileImage, turning each missing field
 * into an empty string.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.ProfileImage

data class UploadProfileImageResponse(
    val memNum: String?,
    val memImgPath: String?
) {
    fun toProfileImage(): ProfileImage {
        return ProfileImage(
            memberId = memNum.orEmpty(),
            profileImageUrl = memImgPath.orEmpty()
        )
    }
}
