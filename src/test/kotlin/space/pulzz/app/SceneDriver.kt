package space.pulzz.app

import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Drives the activity's headless scene as a finger and an eye would: renders frames with the
 * main looper run in between, finds nodes by test tag or text, taps, types, and writes PNGs.
 */
class SceneDriver(private val activity: MainActivity) {
    /**
     * The scene's frame time in nanoseconds. It moves 16 ms per frame, in step with the looper's
     * clock.
     */
    private var nanos = 0L

    /**
     * Fails until the activity has set its content.
     */
    val scene: ImageComposeScene get() = checkNotNull(activity.composeScene) { "setContent was not called" }

    /**
     * Lets effects, animations and recompositions settle: [frames] frames 16 ms apart, the main
     * looper's clock (the device's uptime) moving on 16 ms with each.
     */
    fun settle(frames: Int = 60) {
        repeat(frames) {
            // Looper tasks due within this 16 ms run before the frame is drawn, so any state they
            // change shows in it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Each frame is closed at once; only png keeps an image. The default 60 frames is 960
            // ms of device time.
            scene.render(nanos).close()
            nanos += 16_000_000L
        }
        // Runs what is due now after the last frame, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nodes(): List<SemanticsNode> = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    private fun tagOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)

    fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

    /** The node tagged [key], else the one whose text is [key], else one whose text holds it. */
    fun find(key: String): SemanticsNode? {
        val all = nodes()
        // A tag match wins over an exact text, which wins over a text that contains the key in any
        // case. So "create" finds a node tagged "create" before any text containing it.
        return all.firstOrNull { tagOf(it) == key }
            ?: all.firstOrNull { textOf(it) == key }
            ?: all.firstOrNull { textOf(it).contains(key, ignoreCase = true) }
    }

    fun has(key: String) = find(key) != null

    /** Whether a line of [describe] starts with [tag] and holds [text]. */
    fun has(tag: String, text: String) = describe().lines().any { it.startsWith(tag) && it.contains(text) }

    /** Renders 10 frames at a time, 50 ms apart, until [done] holds; false after [tries] rounds. */
    fun until(tries: Int = 100, done: () -> Boolean): Boolean {
        // With the defaults this is up to 100 rounds: 5 s of real sleep and 16 s of device time.
        repeat(tries) {
            if (done()) return true
            Thread.sleep(50)
            settle(10)
        }
        return false
    }

    /** Waits for [text] on screen or, with [within], for a line starting with [text] that holds it. */
    fun waitFor(text: String, within: String = "", tries: Int = 100) = until(tries) { if (within.isEmpty()) has(text) else has(text, within) }

    /** Answers the device's "Confirm send" prompt, which must be open. */
    fun confirmSend() {
        settle(10)
        val prompt = androidx.biometric.BiometricPrompt.open
        org.junit.Assert.assertEquals(describe(), "Confirm send", prompt?.info?.title)
        prompt!!.succeed()
    }

    fun tap(key: String) {
        val node = find(key) ?: error("nothing on screen is tagged or reads '$key'; on screen: ${describe()}")
        // Taps land at the centre of the node's bounds.
        val at: Offset = node.boundsInRoot.center
        // The move puts the pointer at the spot before the press and release.
        scene.sendPointerEvent(PointerEventType.Move, at)
        scene.sendPointerEvent(PointerEventType.Press, at, buttons = PointerButtons(isPrimaryPressed = true), button = PointerButton.Primary)
        scene.sendPointerEvent(PointerEventType.Release, at, buttons = PointerButtons(isPrimaryPressed = false), button = PointerButton.Primary)
        settle()
    }

    /** Flicks a finger leftwards (or rightwards with [right]) across 40 % of the node [key]. */
    fun swipe(key: String, right: Boolean = false) {
        val bounds = (find(key) ?: error("nothing on screen is tagged or reads '$key'; on screen: ${describe()}")).boundsInRoot
        val from = Offset(if (right) bounds.left + 10f else bounds.right - 10f, bounds.center.y)
        // Ten moves cover 40% of the width. A 400 px wide node moves 16 px per move, 160 px in
        // all, starting 10 px inside the far edge.
        val step = bounds.width * 0.4f / 10f * (if (right) 1f else -1f)
        val t = System.nanoTime() / 1_000_000L
        scene.sendPointerEvent(PointerEventType.Press, from, timeMillis = t, type = PointerType.Touch, buttons = PointerButtons(isPrimaryPressed = true), button = PointerButton.Primary)
        for (i in 1..10) {
            scene.sendPointerEvent(PointerEventType.Move, Offset(from.x + step * i, from.y), timeMillis = t + i * 16L, type = PointerType.Touch, buttons = PointerButtons(isPrimaryPressed = true))
        }
        // The release comes 176 ms after the press, one 16 ms step after the last move.
        scene.sendPointerEvent(PointerEventType.Release, Offset(from.x + step * 10, from.y), timeMillis = t + 176L, type = PointerType.Touch, buttons = PointerButtons(isPrimaryPressed = false), button = PointerButton.Primary)
        settle()
    }

    fun type(key: String, text: String) {
        tap(key)
        // Looked up again after the tap, because the tap's settle may rebuild the tree.
        val node = find(key) ?: error("no field '$key'")
        val setText = node.config.getOrNull(SemanticsActions.SetText) ?: error("'$key' takes no text")
        // Replaces the field's text rather than appending to it.
        setText.action?.invoke(AnnotatedString(text))
        settle()
    }

    @Suppress("DEPRECATION")
    fun back() {
        activity.onBackPressed()
        settle()
    }

    /** What the screen shows: each node's tag and text, one per line. */
    fun describe(): String = nodes().mapNotNull { node ->
        val tag = tagOf(node)
        val text = textOf(node)
        // Nodes with neither tag nor text are left out. Tags are bracketed, so has(tag, text)
        // needs the tag in the form "[swap-recv-amount]".
        if (tag == null && text.isEmpty()) null else listOfNotNull(tag?.let { "[$it]" }, text.ifEmpty { null }).joinToString(" ")
    }.joinToString("\n")

    fun png(file: File) {
        file.parentFile.mkdirs()
        // Renders at the current time without moving it, so the PNG matches the last settled
        // frame.
        val image = scene.render(nanos)
        val data = image.encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
        image.close()
        file.writeBytes(data.bytes)
    }
}
