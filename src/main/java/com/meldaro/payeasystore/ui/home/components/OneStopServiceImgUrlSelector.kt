/*
 * Stateless singleton that maps a OneStopService to its image URL string.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.OneStopService

internal object OneStopServiceImgUrlSelector : (OneStopService) -> String {
    override fun invoke(service: OneStopService) = service.imgUrl
}
