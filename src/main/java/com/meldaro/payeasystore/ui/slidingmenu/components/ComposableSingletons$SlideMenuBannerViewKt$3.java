/*
 * Draws the banner's default image when the remote image fails to load, so a failed load shows the
 * same picture as the loading case. The error state is passed in but never read. The typed method
 * skips when nothing changed; otherwise it draws once, with trace events around the call only when
 * tracing is active.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class ComposableSingletons$SlideMenuBannerViewKt$3 implements Function4 {
    public static final ComposableSingletons$SlideMenuBannerViewKt$3 INSTANCE = new ComposableSingletons$SlideMenuBannerViewKt$3();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object state, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Error) state,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Error state, Composer $composer, int $changed) {
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x81) == 128 && $composer.getSkipping()) {
            // 0x80 alone masks to 128 and may skip, while 0x81 has bit 0 set and always redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-863830654, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuBannerViewKt.lambda-3.<anonymous> (SlideMenuBannerView.kt:155)");
        }
        // A default mask of 1 makes the callee use its own value for the null first argument.
        SlideMenuBannerViewKt.SlideMenuBannerDefaultImage(null, $composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
