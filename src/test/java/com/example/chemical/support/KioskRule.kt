package com.example.chemical.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.example.chemical.ChemicalApp
import com.example.chemical.R
import com.example.chemical.comm.Constants
import com.example.chemical.ui.MainActivity
import com.example.chemical.ui.SettingsBean
import com.example.chemical.ui.SplashActivity
import com.example.chemical.utils.SharedPreferencesHelper
import com.example.chemical.weidith.AuthenticationDialog
import com.rc.httpcore.HttpClient
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer
import java.time.Duration

/**
 * Runs the kiosk as a user does: the server stand-in on a free loopback port, the kiosk setting
 * pointed at it (as SettingActivity saves it), the app started from SplashActivity; then helpers
 * that follow the screens it opens, type on the card reader and wait for the server's answers.
 */
class KioskRule : ExternalResource() {

    val server = StubServer()
    val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    public override fun before() {
        // The voice prompts (R.raw) play as 0.2 s sounds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // The board's MAC (Lztek stand-in), so the device number is the same on every machine.
        System.setProperty("lztek.ethMac", "02:fc:00:00:00:01")
        // A touch screen: no button holds the focus that the card reader's Enter would press.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        server.start()
        SharedPreferencesHelper.saveUrlBase(
            app, SettingsBean(server.baseUrl, server.baseUrl, "http://127.0.0.1:${server.port}/qc", "1", "123")
        )
        shadowOf(app).grantPermissions(
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
            "android.permission.RECORD_AUDIO"
        )
    }

    public override fun after() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        // The app keeps its session in statics, which outlive one test in Robolectric's sandbox.
        ChemicalApp.userData = null
        ChemicalApp.confs = null
        ChemicalApp.labInfo = null
        ChemicalApp.subjectId = null
        ChemicalApp.administrators = false
        ChemicalApp.responsibles = false
        HttpClient.token = null
        Constants.AUTHENTICATION = false
        Constants.VIEW_TYPE = false
    }

    /** Runs what is due on the main thread now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread's clock run on, e.g. through a countdown. */
    fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main thread until cond holds; the server answers on its own threads meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for $what; screen: ${controllers.lastOrNull()?.get()?.let { shownText(it) }}; requests: ${server.requests}")
            }
            Thread.sleep(10)
        }
    }

    /** Opens a screen on top of the others, which stop as on a device (or close, for a new task). */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        if (intent != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            controllers.reversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
            controllers.clear()
        }
        controllers.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controllers += controller
        return controller.setup().get()
    }

    /** The screen the user sees: finished screens close and the one beneath comes back. */
    fun current(): Activity {
        while (controllers.size > 1 && controllers.last().get().isFinishing) {
            controllers.removeAt(controllers.size - 1).pause().stop().destroy()
            controllers.last().takeIf { !it.get().isFinishing }?.restart()?.resume()
        }
        return controllers.last().get()
    }

    /** Screens the app asked for and that are not open yet, oldest first. */
    private val asked = ArrayDeque<Intent>()

    /** Robolectric hands out the most recent request first; this keeps them in the order asked. */
    private fun collect() {
        val newest = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        asked.addAll(newest.reversed())
    }

    /** Opens each screen that the app asked for, as Android would; returns the one on top. */
    fun settle(): Activity {
        repeat(20) { idle(); Thread.sleep(10) }
        while (true) {
            collect()
            val next = asked.removeFirstOrNull() ?: break
            start(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            repeat(20) { idle(); Thread.sleep(10) }
        }
        return current()
    }

    /** The intent of the next screen that the app asks for (the oldest not yet opened). */
    fun nextStarted(what: String = "the next screen"): Intent {
        waitUntil(what) { collect(); asked.isNotEmpty() }
        return asked.removeFirst()
    }

    /** Opens the screen that the app asked for (intent, else the next one), as Android would, and returns it. */
    fun <T : Activity> follow(cls: Class<T>, intent: Intent = nextStarted(cls.simpleName)): T {
        if (intent.component?.className != cls.name) fail("expected ${cls.name}, the app opened ${intent.component?.className}")
        return start(cls, intent)
    }

    /** The program's start: the splash screen checks the device and opens the home board. */
    fun launch(): MainActivity {
        start(SplashActivity::class.java)
        return home(nextStarted(MainActivity::class.java.simpleName))
    }

    /** Opens the home board that SplashActivity asked for, once the lab's configuration has come. */
    fun home(intent: Intent): MainActivity {
        val main = follow(MainActivity::class.java, intent)
        waitUntil("the home board's configuration") { ChemicalApp.confs != null }
        return main
    }

    /**
     * Logs a user in from the home board by card, as a user does: the log-in button opens the
     * screen that confs.loginType names (card, for the seeded lab), the card, then the greeting
     * counts down back to the home board.
     */
    fun loginByCard(card: String): MainActivity {
        click(current(), R.id.userLogin)
        val swipe = settle()
        type(swipe, card)
        waitUntil("the log-in of card $card") { (latestDialog() as? AuthenticationDialog)?.isShowing == true }
        advance(6)
        val top = settle()
        return top as? MainActivity
            ?: fail("the log-in of card $card ended on ${top.javaClass.simpleName}: ${latestDialog()?.window?.decorView?.let { shownText(it) }}") as Nothing
    }

    /** The card reader or scanner types code and Enter into the focused screen. */
    fun type(activity: Activity, code: String) = keys(code).forEach { activity.dispatchKeyEvent(it) }

    /** The same into a dialog in front, which has the focus. */
    fun type(dialog: Dialog, code: String) = keys(code).forEach { dialog.dispatchKeyEvent(it) }

    private fun keys(code: String) =
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray()).toList() +
            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER) + KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)

    /** When each view was last tapped, in real time (the app's debouncers read the wall clock). */
    private val tapped = java.util.WeakHashMap<View, Long>()

    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id) ?: fail("no view ${activity.resources.getResourceEntryName(id)}")
        // A second tap on one view comes at least 1.1 s later, as a user's would, so that a
        // debounced button (1 s at most) takes it.
        tapped[view]?.let { Thread.sleep((it + 1100 - System.nanoTime() / 1_000_000).coerceAtLeast(0)) }
        tapped[view as View] = System.nanoTime() / 1_000_000
        view.performClick()
        idle()
    }

    /** Lets the clock run a second at a time (lock polls, countdowns) until cond holds. */
    fun tickUntil(what: String, cond: () -> Boolean) {
        repeat(20) {
            if (runCatching { waitUntil(what, 1000, cond) }.isSuccess) return
            advance(1)
        }
        waitUntil(what, 1000, cond)
    }

    /** Lays a list out on a 1000 x 2000 px area, as its frame would, so that its rows exist. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
    }

    /** The rows a list shows, each as the texts it shows joined by " | ". */
    fun rows(list: RecyclerView): List<String> {
        layOut(list)
        return (0 until list.childCount).map { shownText(list.getChildAt(it)).joinToString(" | ") }
    }

    /** A tap on the view id (or the whole row when id is 0) of the row at position. */
    fun tapRow(list: RecyclerView, position: Int, id: Int = 0) {
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: fail("no row $position shown") as Nothing
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
        idle()
    }

    /** The dialog of type T that shows, if one does. */
    inline fun <reified T : Dialog> showing(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    /** Every text that the screen shows, in order: what a user reads on it. */
    fun shownText(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun shownText(activity: Activity) = shownText(activity.window.decorView)

    /** What the first web view shown under root (the X5 view falls back to the system one) was last given. */
    fun page(root: View): ShadowWebView.LoadDataWithBaseURL? {
        fun find(v: View): android.webkit.WebView? = if (!v.isShown) null else v as? android.webkit.WebView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)?.let { shadowOf(it).lastLoadDataWithBaseURL }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The dialog in front: the last one opened on the screen now shown that still shows. */
    fun dialogInFront(): Dialog? {
        val screen = current()
        fun owner(dialog: Dialog): Context? = generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is Activity }
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === screen }
    }
}
