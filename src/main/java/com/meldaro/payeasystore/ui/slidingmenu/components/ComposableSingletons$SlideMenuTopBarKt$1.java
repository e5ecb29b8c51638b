/*
 * Draws the back arrow icon as top bar content: the nav_arrow_black drawable at 24 dp, with the
 * description "back". It takes no inputs, so the only decision is whether to skip when the
 * composer reports that nothing changed. Trace events surround the draw only while tracing is
 * active.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.meldaro.payeasystore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$SlideMenuTopBarKt$1 implements Function2 {
    public static final ComposableSingletons$SlideMenuTopBarKt$1 INSTANCE = new ComposableSingletons$SlideMenuTopBarKt$1();

    @Override
    public Object invoke(Object $composer, Object $changed) {
        invoke((Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // 변경이 없으면 재구성을 건너뜀
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            // The low two bits equal 2 when nothing forces a redraw; a value of 3 has bit 0 set
            // and always redraws.
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2106717195, $changed, -1,
                    "com.meldaro.payeasystore.ui.slidingmenu.components.ComposableSingletons$SlideMenuTopBarKt.lambda-1.<anonymous> (SlideMenuTopBar.kt:53)");
        }
        // The Unspecified tint leaves the drawable's own colours untouched, and 3504 marks the
        // description, size modifier and tint as static, so Icon does not compare them.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.nav_arrow_black, $composer, 6),
                "back", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)),
                Color.Companion.getUnspecified_0d7_KjU(), $composer, 3504, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
