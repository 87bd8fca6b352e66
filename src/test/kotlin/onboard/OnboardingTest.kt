/*
 * Drives MainActivity through Robolectric from the Welcome screen, reaching controls through
 * SceneDriver by tag or text, then checks the result in VaultStore. Creating a wallet covers a
 * mismatched PIN pair, reading the twelve shown words, and a confirmation step with one wrong
 * word. Restoring covers a short phrase, twelve words that are not a phrase, a valid phrase with
 * its expected address, and importing that phrase again as a second wallet. Every tap and typed
 * entry is followed by a garbage collection.
 */
package onboard

import app.wallet.VaultStore
import app.wallet.WalletTransactions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import space.pulzz.app.MainActivity
import space.pulzz.app.SceneDriver

/** Creating and restoring a wallet from Welcome, as a user does it in the main activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OnboardingTest {

    /**
     * Each test builds its own activity, and this class starts no LocalBackend.
     */
    private fun start(): SceneDriver {
        val driver = SceneDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        driver.settle()
        return driver
    }

    // Each step renders 60 frames whose native images only a collection frees.
    private fun SceneDriver.press(key: String) = tap(key).also { System.gc() }

    private fun SceneDriver.enter(key: String, text: String) = type(key, text).also { System.gc() }

    private fun pin(driver: SceneDriver, digits: String) = digits.forEach { driver.press("pin-a-$it") }

    /** The ETH address the vault stored for the open wallet. */
    private fun storedEth(): String =
        VaultStore(RuntimeEnvironment.getApplication()).run { getWalletAddress(activeWalletId()) }.orEmpty()

    @Test
    fun createWallet() {
        val d = start()
        d.press("create")
        pin(d, "1234")
        pin(d, "5678")
        assertTrue(d.describe(), d.has("PINs don't match"))
        // After the mismatch message the next two entries form a new pair, and entering 1234 twice
        // moves on to the seed words.
        pin(d, "1234")
        pin(d, "1234")
        // The twelve words are read by their word-N tags before moving on, because the next screen
        // blanks some of them.
        val words = (0 until 12).map { d.textOf(d.find("word-$it")!!) }
        d.press("seed-next")
        // Words 2, 7, 10 and 12 are blanked; a wrong one keeps Continue off.
        d.enter("blank-0", "zebra")
        // blank-1 to blank-3 receive words 7, 10 and 12 (indexes 6, 9 and 11), so at first only
        // blank-0 is wrong.
        d.enter("blank-1", words[6])
        d.enter("blank-2", words[9])
        d.enter("blank-3", words[11])
        d.press("confirm-next")
        assertTrue(d.describe(), d.has("blank-0") && !d.has("nav-home"))
        // Replacing only blank-0 with word 2 (index 1) completes the set, and Continue then
        // reaches Home.
        d.enter("blank-0", words[1])
        d.press("confirm-next")
        assertTrue(d.describe(), d.has("nav-home"))
        val phrase = words.joinToString(" ")
        // The vault must hold exactly the space-joined words, and the stored ETH address must
        // equal account 0 derived from that phrase.
        assertEquals(phrase, VaultStore(RuntimeEnvironment.getApplication()).unlockWallet().phrase)
        assertEquals(WalletTransactions.deriveAddresses(0, phrase).ethereum, storedEth())
    }

    @Test
    fun importWallet() {
        val d = start()
        d.press("restore-entry")
        val abandon = List(11) { "abandon" }
        d.enter("restore", abandon.joinToString(" "))
        d.press("confirm-next")
        // Eleven words must not advance: the restore field stays on screen and the PIN screen does
        // not appear.
        assertTrue("11 words are not a phrase", d.has("restore") && !d.has("Create PIN"))
        d.enter("restore", (abandon + "abandon").joinToString(" "))
        d.press("confirm-next")
        // Twelve copies of the same word get a different refusal, the not-a-phrase message.
        assertTrue(d.describe(), d.has("That is not a recovery phrase"))
        // With about as the twelfth word the phrase is accepted, and a single PIN pair is asked
        // for before Home.
        d.enter("restore", (abandon + "about").joinToString(" "))
        d.press("confirm-next")
        pin(d, "1234")
        pin(d, "1234")
        assertTrue(d.describe(), d.has("nav-home"))
        // word-0 is absent, so the restore flow ends on Home without the word display that a new
        // wallet shows.
        assertFalse(d.has("word-0"))
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", storedEth())
        // Importing the same phrase again from Home's wallet sheet offers the duplicate choice.
        d.press("home-wallet-switch")
        d.press("wallet-add")
        d.press("wallet-import")
        d.enter("restore", (abandon + "about").joinToString(" "))
        d.press("confirm-next")
        assertTrue(d.describe(), d.has("duplicate-open") && d.has("duplicate-add"))
        // Choosing duplicate-add keeps both wallets, so the vault then lists two wallet ids that
        // share one phrase.
        d.press("duplicate-add")
        assertTrue(d.describe(), d.has("nav-home"))
        assertEquals(2, VaultStore(RuntimeEnvironment.getApplication()).listWalletIds().size)
    }
}
