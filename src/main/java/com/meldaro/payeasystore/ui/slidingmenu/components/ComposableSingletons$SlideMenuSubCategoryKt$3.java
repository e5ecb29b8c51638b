/*
 * Draws the sub-category default image when loading fails, so the error case looks the same as the
 * loading case. The error state is never inspected. As in the other slots, the typed method may
 * skip; otherwise it draws one image, with trace events around it only when tracing is on.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class ComposableSingletons$SlideMenuSubCategoryKt$3 implements Function4 {
    public static final ComposableSingletons$SlideMenuSubCategoryKt$3 INSTANCE = new ComposableSingletons$SlideMenuSubCategoryKt$3();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object it, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Error) it,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Error it, Composer $composer, int $changed) {
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x81) == 128 && $composer.getSkipping()) {
            // 0x80 masks to 128 and may skip here; setting bit 0 (0x81 gives 129) forces a redraw.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(361445443, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuSubCategoryKt.lambda-3.<anonymous> (SlideMenuSubCategory.kt:92)");
        }
        // The mask 1 lets the callee supply its own default for the null first argument.
        SlideMenuSubCategoryKt.SubCategoryDefaultImage(null, $composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
