/*
 * Runs the app as a user would under Robolectric, its host here: the stand-in backend on this
 * machine (the backend.url setting points the app at it), activities started the way the app
 * starts them, each screen's name printed as it is reached, and pictures of screens written under
 * target/screens.
 */
package com.meldaro.payeasystore

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.semantics.SemanticsActions
import com.facebook.FacebookSdk
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.welcome.WelcomeActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.provider.Settings
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.robolectric.FakeAndroidKeyStore
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** Every test of the app: the backend setting is made before Robolectric creates the application. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // each test class starts from the backend's data file
            AppRun.server.reset()
        }
    }

    /** The device's id, which a phone has and Robolectric leaves unset. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
    }

    /**
     * The dialogs still open are closed while this test's main looper still holds their pending
     * layout passes: the app keeps some dialogs in static fields and would otherwise close them in
     * a later test, after Robolectric has emptied the looper under them.
     */
    @After
    fun closeDialogs() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { runCatching { it.dismiss() } }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, but Robolectric empties the main
     * looper after each test: a task or frame it had asked for is dropped while its flags still say
     * it is coming, and every later Compose screen would wait for it. The flags are cleared and the
     * dispatcher asked for a task and a frame again.
     */
    @Before
    fun restartComposeDispatcher() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun clear(o: Any, cls: Class<*>, name: String) = cls.getDeclaredField(name).run { isAccessible = true; setBoolean(o, false) }
        synchronized(AndroidUiDispatcher::class.java.getDeclaredField("lock").run { isAccessible = true; get(ui) }) {
            clear(ui, AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch")
            clear(ui, AndroidUiDispatcher::class.java, "scheduledFrameDispatch")
        }
        clear(ui.choreographer, Choreographer::class.java, "mFrameScheduled")
        val vsync = Choreographer::class.java.getDeclaredField("mDisplayEventReceiver").run { isAccessible = true; get(ui.choreographer) }
        clear(vsync, vsync.javaClass, "mHavePendingVsync")
        ui.dispatch(EmptyCoroutineContext, Runnable { })
    }
}

object AppRun {
    /** The stand-in backend, started once for the whole run. */
    val server: StandInServer by lazy {
        if (System.getProperty("logcat") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        FakeAndroidKeyStore.install()
        StandInServer.start().also { System.setProperty("backend.url", it.baseUrl()) }
    }

    /** Lets the main looper and the app's background work run until [done] or the time is up. */
    fun waitFor(seconds: Long = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts an activity with [intent] (created, started, resumed, visible) and prints its name. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        server
        // the device's id, which a phone has and Robolectric leaves unset
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
        Thread.setDefaultUncaughtExceptionHandler(PrintingHandler)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        println("screen: ${cls.simpleName}")
        shadowOf(Looper.getMainLooper()).idle()
        controllers[controller.get()] = controller
        return controller.get()
    }

    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<*>>()

    /** Recreates [activity] as a configuration change (a turn of the phone) does: state saved, view models kept. */
    fun recreate(activity: Activity): Activity {
        // the new window's first layout pass runs in a frame, which a paused choreographer holds back
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val controller = try { controllers.remove(activity)!!.recreate() } finally { ShadowChoreographer.setPaused(paused) }
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().also { controllers[it] = controller }
    }

    /**
     * Prints an app crash. The crash handler (Crashlytics') would end the whole test JVM, so it is
     * not called: a crash left behind by an earlier test's background work can't take the next
     * tests down, and the test that crashed fails on what it then fails to see.
     */
    private object PrintingHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            println("app crash on ${t.name}:")
            e.printStackTrace(System.out)
        }
    }

    /** Waits until [from] starts another activity, then opens it the way the app asked. */
    fun next(from: Activity, seconds: Long = 15): Activity {
        var started: Intent? = null
        waitFor(seconds) {
            started = shadowOf(from).nextStartedActivity
            // the system's own screens (a permission request) have no component of the app's
            while (started != null && started!!.component == null) started = shadowOf(from).nextStartedActivity
            started != null
        }
        val intent = started ?: error("${from.javaClass.simpleName} started no activity; it shows ${texts(from)}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return open(cls, intent)
    }

    /** The app from its launcher to the sign-in screen, as a user who is not signed in sees it. */
    fun startToLogin(): LoginActivity =
        next(open(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 30) as LoginActivity

    /** Types an account and password on the sign-in screen and taps the sign-in button. */
    fun signIn(login: LoginActivity, account: String, password: String) {
        login.findViewById<EditText>(R.id.account_editText).setText(account)
        login.findViewById<EditText>(R.id.input_pw).setText(password)
        login.findViewById<Button>(R.id.btn_login).performClick()
    }

    /** From the launcher, signed in as [account], to the main screen the app opens after sign-in. */
    fun startSignedIn(account: String = "amy.chen", password: String = "Secret123"): MainActivity {
        val login = startToLogin()
        signIn(login, account, password)
        var screen = next(login, 30)
        while (screen !is MainActivity) screen = next(screen, 30)
        return screen
    }

    /** What the Facebook SDK's own start-up provider does on a phone (library manifests are not merged here). */
    fun startFacebookSdk() {
        FacebookSdk.setClientToken("stand-in-client-token")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    /** Hands [child]'s result back to [caller], which started it for a result. */
    fun returnResult(caller: Activity, child: Activity) {
        waitFor(30) { child.isFinishing }
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The activity that [dialog] belongs to. */
    fun owner(dialog: Dialog): Context =
        generateSequence(dialog.context) { (it as? ContextWrapper)?.takeIf { c -> c !is Activity }?.baseContext }.last()

    /** The Compose nodes of [activity]'s screen and of the dialogs it shows now. */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it) === activity }.map { it.window!!.decorView }
        return windows.flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The Compose texts of [activity]'s screen and its dialogs. */
    fun composeTexts(activity: Activity) =
        composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the first Compose node that shows [text] (or that [match] picks), once it shows, through its clickable ancestor. */
    fun tapCompose(activity: Activity, text: String? = null, match: (SemanticsNode) -> Boolean = { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) {
        waitFor(30) { composeNodes(activity).any(match) }
        var n: SemanticsNode? = composeNodes(activity).first(match)
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(1) { false }
    }

    /** Every text the screen shows: views' texts and Compose texts. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) out += texts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    /** Writes a picture of what [activity] shows to target/screens/[name].png. */
    fun picture(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: $file")
        return file
    }
}
