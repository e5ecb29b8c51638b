/*
 * The top-bar actions of the home screen that HomeComposeViewModel passes on to HomeFragment
 * through homeActionEvent: open the scanner, the search screen or the notification centre.
 */
package com.meldaro.payeasystore.ui.home.components

enum class HomeAction {
    Scan,
    Search,
    Notification,
}
