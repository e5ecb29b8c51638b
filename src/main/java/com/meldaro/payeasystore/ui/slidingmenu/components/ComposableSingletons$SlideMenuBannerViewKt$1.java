/*
 * Draws the banner's default image while a remote image is still loading, without reading the
 * image scope or the loading state it receives. The boxed entry point unboxes the change flags and
 * passes them to the typed method, which may skip. Otherwise it draws once, with trace start and
 * end calls around it only when tracing is active.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class ComposableSingletons$SlideMenuBannerViewKt$1 implements Function4 {
    public static final ComposableSingletons$SlideMenuBannerViewKt$1 INSTANCE = new ComposableSingletons$SlideMenuBannerViewKt$1();

    @Override
    public Object invoke(Object subcomposeAsyncImageScope, Object state, Object $composer, Object $changed) {
        invoke((SubcomposeAsyncImageScope) subcomposeAsyncImageScope, (AsyncImagePainter.State.Loading) state,
                (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(SubcomposeAsyncImageScope subcomposeAsyncImageScope,
            AsyncImagePainter.State.Loading state, Composer $composer, int $changed) {
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 0x81) == 128 && $composer.getSkipping()) {
            // With bit 0x80 set and bit 0 clear (for example 0x80), nothing is redrawn; any value
            // with bit 0 set, such as 0x81, always redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091316148, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuBannerViewKt.lambda-1.<anonymous> (SlideMenuBannerView.kt:152)");
        }
        // The trailing 1 makes the callee use its own default for its first parameter.
        SlideMenuBannerViewKt.SlideMenuBannerDefaultImage(null, $composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
