/*
 * Shows the favorites screen as a Compose layout with two parts: an orange strip as tall as the
 * status bar, and below it a FragmentContainerView that holds a FavoriteFragment and is padded
 * clear of the navigation bar. Callers start it through launch, which puts the "sid2" string into
 * the intent. onCreate reads that string back inside the AndroidView factory and passes it to the
 * fragment. Edge-to-edge is enabled before setContent, so the window insets set the spacer height
 * and the bottom padding.
 */
package com.meldaro.payeasystore.ui.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.OrangeFFEC7946
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import com.meldaro.payeasystore.util.SystemBarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity() {

    companion object {
        fun launch(context: Context?, sid2: String) {
            // A null context makes launch do nothing, and no activity is started.
            if (context == null) return
            val intent = Intent(context, FavoriteActivity::class.java)
            // The key "sid2" must match the key read in the AndroidView factory, or the fragment
            // gets an empty string.
            intent.putExtra("sid2", sid2)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        SystemBarHelper.setSystemBarAppearance(
            this,
            false,
            true
        )
        setContent {
            PEZ_AndroidTheme {
                Column(modifier = Modifier.fillMaxSize()) {
                    // 只為狀態列留白
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                            .background(OrangeFFEC7946)
                    )
                    // 主內容：讓 AndroidView 內容避開 navigationBars
                    AndroidView(
                        factory = { context ->
                            FragmentContainerView(context).apply {
                                // The transaction below replaces the content of R.id.container, so
                                // this view must carry that id before replace is called.
                                id = R.id.container
                                // A missing extra falls back to an empty string, so newInstance
                                // always receives a non-null value.
                                val sid2 = intent.getStringExtra("sid2") ?: ""
                                val fragment = FavoriteFragment.newInstance(
                                    "App會員中心_收藏",
                                    true,
                                    sid2
                                )
                                // This runs each time the factory builds the view.
                                // commitAllowingStateLoss does not throw when the activity state
                                // is already saved, but the commit is still scheduled rather than
                                // run at once.
                                supportFragmentManager
                                    .beginTransaction()
                                    .replace(R.id.container, fragment)
                                    .commitAllowingStateLoss()
                                // The screen view is logged once per factory call, right after the
                                // commit is scheduled.
                                fragment.notifyLogScreenView()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                    )
                }
            }
        }

    }
}
