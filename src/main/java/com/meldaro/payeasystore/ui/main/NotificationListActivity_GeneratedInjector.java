package com.meldaro.payeasystore.ui.main;

public interface NotificationListActivity_GeneratedInjector {
  void injectNotificationListActivity(NotificationListActivity unused);
}
