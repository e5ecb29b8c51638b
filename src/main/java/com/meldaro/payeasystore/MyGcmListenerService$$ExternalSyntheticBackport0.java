/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldaro.payeasystore;

public final class MyGcmListenerService$$ExternalSyntheticBackport0
{
}
