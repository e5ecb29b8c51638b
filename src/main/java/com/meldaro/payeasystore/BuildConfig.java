package com.meldaro.payeasystore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meldaro.payeasystore";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2017030785;
    public static final String VERSION_NAME = "3.2.145";
}
