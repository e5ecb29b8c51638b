/*
 * Shows a successfully loaded banner image by drawing the scope's own painter with the scope's
 * content scale and content description. The sizing and label set where the image request was
 * built therefore carry through to the drawn image. The change flags decide whether the redraw can
 * be skipped before any tracing or drawing happens.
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

final class ComposableSingletons$SlideMenuBannerViewKt$2 implements Function4 {
    public static final ComposableSingletons$SlideMenuBannerViewKt$2 INSTANCE = new ComposableSingletons$SlideMenuBannerViewKt$2();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object state, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Success) state,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Success state, Composer $composer, int $changed) {
        if (($changed & 6) == 0) {
            // Bits 0x6 hold the scope's change state; zero means unknown, so the composer compares
            // the scope and records 4 for changed or 2 for unchanged.
            $changed |= $composer.changed(subcomposeAsyncImageScope) ? 4 : 2;
        }
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x83) == 130 && $composer.getSkipping()) {
            // This skips only for an unchanged scope: 0x80 plus 2 is 0x82, which masks to 130; a
            // changed scope gives 0x84, which masks to 0x80 and redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1945444570, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuBannerViewKt.lambda-2.<anonymous> (SlideMenuBannerView.kt:158)");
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
