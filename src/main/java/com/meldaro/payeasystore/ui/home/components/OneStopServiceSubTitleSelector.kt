/*
 * Stateless singleton that maps a OneStopService to its subtitle string.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.OneStopService

internal object OneStopServiceSubTitleSelector : (OneStopService) -> String {
    override fun invoke(service: OneStopService) = service.subTitle
}
