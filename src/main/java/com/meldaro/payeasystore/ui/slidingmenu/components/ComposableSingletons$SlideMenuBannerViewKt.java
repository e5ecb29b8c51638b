/*
 * Holds one shared instance of each banner image slot: loading, success and error content. Each
 * one is wrapped once by composableLambdaInstance, using the same key that its body passes to
 * traceEventStart. Because the fields are static and built when the class loads, every composition
 * receives the identical object, so passing one as a slot argument never counts as a changed
 * parameter.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$SlideMenuBannerViewKt {
    public static final ComposableSingletons$SlideMenuBannerViewKt INSTANCE = new ComposableSingletons$SlideMenuBannerViewKt();
    /**
     * The false flag creates the wrapper untracked; the wrapped body is a field-less singleton, so
     * it captures nothing that could change.
     */
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Integer, Unit> lambda_1 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1091316148,
            false, ComposableSingletons$SlideMenuBannerViewKt$1.INSTANCE);
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Integer, Unit> lambda_2 = (Function4) ComposableLambdaKt.composableLambdaInstance(-1945444570,
            false, ComposableSingletons$SlideMenuBannerViewKt$2.INSTANCE);
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Integer, Unit> lambda_3 = (Function4) ComposableLambdaKt.composableLambdaInstance(-863830654,
            false, ComposableSingletons$SlideMenuBannerViewKt$3.INSTANCE);

    /**
     * Each getter returns its matching static field, typed to fit Coil's loading, success and
     * error content parameters.
     */
    public final Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Integer, Unit> getLambda_3$app_release() {
        return lambda_3;
    }
}
