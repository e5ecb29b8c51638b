/*
 * Draws the sub-category default image while a remote image is still loading; the scope and the
 * loading state are ignored. The boxed entry point unboxes the flags and calls the typed method.
 * That method skips when nothing changed, or else draws once, with trace events around the call
 * only while tracing is active.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class ComposableSingletons$SlideMenuSubCategoryKt$1 implements Function4 {
    public static final ComposableSingletons$SlideMenuSubCategoryKt$1 INSTANCE = new ComposableSingletons$SlideMenuSubCategoryKt$1();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object it, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Loading) it,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Loading it, Composer $composer, int $changed) {
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x81) == 128 && $composer.getSkipping()) {
            // For example, 0x80 masks to 128 and can skip, while 0x81 carries the force bit and
            // always redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(569896717, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuSubCategoryKt.lambda-1.<anonymous> (SlideMenuSubCategory.kt:89)");
        }
        // The final 1 selects the callee's own default for its first parameter.
        SlideMenuSubCategoryKt.SubCategoryDefaultImage(null, $composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
