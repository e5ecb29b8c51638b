/*
 * Empty final class with no members, state or behavior.
 */
package com.meldaro.payeasystore;

public final class BaseApplication_ComponentTreeDeps {
}
