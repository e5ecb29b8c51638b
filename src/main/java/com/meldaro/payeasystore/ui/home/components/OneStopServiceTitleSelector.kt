/*
 * Stateless singleton that maps a OneStopService to its title string.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.OneStopService

internal object OneStopServiceTitleSelector : (OneStopService) -> String {
    override fun invoke(service: OneStopService) = service.title
}
