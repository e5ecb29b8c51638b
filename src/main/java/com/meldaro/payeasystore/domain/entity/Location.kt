/*
 * A device position in degrees, as the location data source reports it.
 */
package com.meldaro.payeasystore.domain.entity

data class Location(
    val latitude: Double,
    val longitude: Double
)
