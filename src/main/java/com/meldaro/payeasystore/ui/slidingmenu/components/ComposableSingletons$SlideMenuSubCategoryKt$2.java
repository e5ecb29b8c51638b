/*
 * Renders a successfully loaded sub-category image by drawing the painter that the scope holds,
 * using the scope's content scale and content description. Settings chosen where the image request
 * was built therefore carry through to the drawn image. The scope is the only input whose change
 * is checked, and it decides whether the redraw is skipped.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class ComposableSingletons$SlideMenuSubCategoryKt$2 implements Function4 {
    public static final ComposableSingletons$SlideMenuSubCategoryKt$2 INSTANCE = new ComposableSingletons$SlideMenuSubCategoryKt$2();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object it, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Success) it,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Success it, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            // Zero in bits 0x6 means the scope's state is unknown, so the composer compares it and
            // records 4 if it changed and 2 if it is the same.
            $changed |= $composer.changed(subcomposeAsyncImageScope) ? 4 : 2;
        }
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x83) == 130 && $composer.getSkipping()) {
            // Unchanged scope plus 0x80 gives 0x82, which masks to 130 and skips; a changed scope
            // gives 0x84, which masks to 0x80 and redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-432601625, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuSubCategoryKt.lambda-2.<anonymous> (SlideMenuSubCategory.kt:95)");
        }
        AsyncImagePainter painter = subcomposeAsyncImageScope.getPainter();
        ContentScale contentScale = subcomposeAsyncImageScope.getContentScale();
        String contentDescription = subcomposeAsyncImageScope.getContentDescription();
        // 108: modifier, alignment, alpha, colorFilter 기본값 사용
        ImageKt.Image(painter, contentDescription, null, null, contentScale, 0.0F, null, $composer, 0, 108);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
