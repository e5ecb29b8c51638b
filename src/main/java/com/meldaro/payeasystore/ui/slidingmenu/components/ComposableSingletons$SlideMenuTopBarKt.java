/*
 * Keeps one static, untracked composable instance of the back arrow icon, keyed to match its trace
 * key, and returns it through the getter so every caller shares it.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SlideMenuTopBarKt {
    public static final ComposableSingletons$SlideMenuTopBarKt INSTANCE = new ComposableSingletons$SlideMenuTopBarKt();
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(2106717195,
            false, ComposableSingletons$SlideMenuTopBarKt$1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
