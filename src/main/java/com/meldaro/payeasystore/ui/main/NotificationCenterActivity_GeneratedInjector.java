package com.meldaro.payeasystore.ui.main;

public interface NotificationCenterActivity_GeneratedInjector {
  void injectNotificationCenterActivity(NotificationCenterActivity unused);
}
