/*
 * Keeps single static instances of the sub-category image slots for loading, success and error.
 * Each is wrapped by composableLambdaInstance under the same key its body traces with. Since the
 * objects are created once at class load and reused, a composable that receives them as slot
 * arguments always sees the same instance, which keeps them from triggering recomposition as
 * changed inputs.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$SlideMenuSubCategoryKt {
    public static final ComposableSingletons$SlideMenuSubCategoryKt INSTANCE = new ComposableSingletons$SlideMenuSubCategoryKt();
    /**
     * Untracked wrapper: the wrapped body is a field-less singleton, so there is no captured state
     * to observe.
     */
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Integer, Unit> lambda_1 = (Function4) ComposableLambdaKt.composableLambdaInstance(569896717,
            false, ComposableSingletons$SlideMenuSubCategoryKt$1.INSTANCE);
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Integer, Unit> lambda_2 = (Function4) ComposableLambdaKt.composableLambdaInstance(-432601625,
            false, ComposableSingletons$SlideMenuSubCategoryKt$2.INSTANCE);
    public static Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Integer, Unit> lambda_3 = (Function4) ComposableLambdaKt.composableLambdaInstance(361445443,
            false, ComposableSingletons$SlideMenuSubCategoryKt$3.INSTANCE);

    /**
     * The getters return the static fields as they are, typed to match Coil's loading, success and
     * error slot signatures.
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
