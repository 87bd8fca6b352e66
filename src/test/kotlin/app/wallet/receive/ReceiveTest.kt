/*
 * Runs the Receive flow end to end in Robolectric against a LocalBackend on loopback, with
 * CameraRig's shadows in place of the camera's frame reader and streaming session. The test
 * unlocks with PIN 1234 and opens ETH's Receive page. It then renders the QR code to a PNG, crops
 * it by the qr node's bounds, decodes it with ZXing and checks the copied clipboard text. The
 * cropped image is then shown to Home's scanner, and an EIP-681 transfer link is shown to Send's
 * scanner, with the session's recipient polled after each.
 */
package app.wallet.receive

import android.content.ClipboardManager
import app.wallet.Screen
import backend.LocalBackend
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import space.pulzz.app.Launcher
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver
import java.io.File
import javax.imageio.ImageIO

/**
 * Receive from the main activity: Home, ETH, Receive; the QR code drawn on screen decodes to the
 * address shown and copy puts it on the clipboard. Back on Home, the scanner's camera reading that
 * QR code fills Send's recipient (read from the session).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [CameraRig.FrameReaderShadow::class, CameraRig.StreamingSessionShadow::class])
class ReceiveTest {
    private val backend = LocalBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun receiveShowsScannableQr() {
        Launcher.prepare("wallet")
        CameraRig.install()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val driver = SceneDriver(activity)
        driver.settle()
        "1234".forEach { driver.tap("unlock-$it") }
        driver.settle()
        driver.tap("asset-ETH")
        driver.tap("asset-receive")
        // The first Ethereum address of the stored phrase.
        val address = driver.textOf(driver.find("receive-address")!!)
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", address)
        driver.tap("qr-toggle")
        val shot = File("target/screens/receive-qr.png")
        driver.png(shot)
        val bounds = driver.find("qr")!!.boundsInRoot
        // The node's bounds in root coordinates index the screenshot's pixels directly. The
        // cropped image is kept in qr so the scanner step below can reuse it.
        val qr = ImageIO.read(shot).getSubimage(bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
        val pixels = qr.getRGB(0, 0, qr.width, qr.height, null, 0, qr.width)
        // HybridBinarizer reduces the ARGB pixels to black and white before QRCodeReader decodes
        // them. An unreadable code throws NotFoundException, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals(driver.describe(), address, decoded)

        driver.tap("copy-address")
        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(address, clip.toString())

        // Two backs go from Receive through ETH's page to Home, where go-scan opens the camera
        // scanner.
        driver.back()
        driver.back()
        driver.tap("go-scan")
        val session = SessionProbe.session(driver.scene)
        CameraRig.show(qr)
        // While the recipient is still empty, each of at most 50 rounds sleeps 50 ms and settles 5
        // frames, which gives the scanner's background read roughly 2.5 seconds. Once the
        // recipient is filled, the remaining rounds do nothing.
        repeat(50) { if (session.recipient.value.isEmpty()) { Thread.sleep(50); driver.settle(5) } }
        assertEquals(address, session.recipient.value)
        assertEquals(Screen.Send, session.currentScreen())

        // Send's own scan of an ERC-20 transfer request: the path names the token contract, the
        // query the payee, and the payee is the recipient.
        val payee = "0x1111111111111111111111111111111111111111"
        // Only the payee taken from the query is asserted below; the token contract and amount in
        // the link are not checked.
        CameraRig.showCode("ethereum:0xdAC17F958D2ee523a2206206994597C13D831ec7@1/transfer?address=$payee&uint256=1000000")
        driver.tap("scan-address")
        // The loop waits for the value to become the payee rather than for it to be non-empty,
        // because the recipient still holds the address from the earlier scan.
        repeat(50) { if (session.recipient.value != payee) { Thread.sleep(50); driver.settle(5) } }
        assertEquals(driver.describe(), payee, session.recipient.value)
        // The activity's lifecycle is wound down so it releases its resources before @After stops
        // the backend.
        controller.pause().stop().destroy()
    }
}
