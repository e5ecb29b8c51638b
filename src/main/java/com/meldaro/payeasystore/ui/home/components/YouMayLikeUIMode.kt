/*
 * Lists two modes, Big and Small, that carry no data or behaviour.
 */
package com.meldaro.payeasystore.ui.home.components

enum class YouMayLikeUIMode{
    Big,
    Small
}
