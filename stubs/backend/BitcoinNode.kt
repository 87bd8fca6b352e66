// Stands in for the Bitcoin node behind the app's backend (/btc/utxo, /btc/tx), which can't be had
// here: it keeps the unspent outputs of the BTC balances LocalBackend holds (a balance that is set
// becomes one output paying the address), and a broadcast parses the signed transaction with
// bitcoinj, checks each input against an unspent output and its signature (P2WPKH, BIP143), spends
// them and adds the transaction's outputs; what the inputs hold beyond the outputs is the fee.
package backend

import java.math.BigDecimal
import java.math.BigInteger
import java.nio.ByteBuffer
import org.bitcoinj.base.AddressParser
import org.bitcoinj.base.BitcoinNetwork
import org.bitcoinj.base.Coin
import org.bitcoinj.base.ScriptType
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.json.JSONArray
import org.json.JSONObject
import org.web3j.utils.Numeric

internal class BitcoinNode {
    /** An unspent output: its address and value in satoshi. */
    class Utxo(val address: String, val value: Long)

    /** An accepted transaction's effect: the addresses' new balances and its History rows. */
    class Result(val txid: String, val from: String, val balances: Map<String, BigInteger>, val rows: List<LocalBackend.Row>)

    /** Unspent outputs by "txid:vout". */
    private val utxos = LinkedHashMap<String, Utxo>()
    private var funded = 0L

    private fun balanceOf(address: String) = BigInteger.valueOf(utxos.values.filter { it.address == address }.sumOf { it.value })

    /** Replaces [address]'s unspent outputs with one of [sats], paid by a funding transaction of its own. */
    fun fund(address: String, sats: BigInteger) {
        utxos.values.removeIf { it.address == address }
        if (sats.signum() > 0) utxos[Sha256Hash.twiceOf("fund/$address/${funded++}".toByteArray()).toString() + ":0"] = Utxo(address, sats.toLong())
    }

    /** [address]'s unspent outputs as the app reads them: txid, vout, value (satoshi). */
    fun utxos(address: String): JSONArray = JSONArray(utxos.filterValues { it.address == address }.map { (k, u) ->
        JSONObject().put("txid", k.substringBefore(':')).put("vout", k.substringAfter(':').toLong()).put("value", u.value).put("confirmed", true)
    })

    /** Verifies and applies the signed transaction [hex]; throws with the node's reason when it is refused. */
    fun broadcast(hex: String, time: Long): Result {
        val tx = runCatching { Transaction.read(ByteBuffer.wrap(Numeric.hexStringToByteArray(hex))) }.getOrNull() ?: error("TX decode failed")
        Transaction.verify(BitcoinNetwork.MAINNET, tx)
        val txid = tx.txId.toString()
        val spent = tx.inputs.mapIndexed { i, input ->
            val k = "${input.outpoint.hash()}:${input.outpoint.index()}"
            val u = utxos[k] ?: error("bad-txns-inputs-missingorspent")
            val script = ScriptBuilder.createOutputScript(AddressParser.getDefault(BitcoinNetwork.MAINNET).parseAddress(u.address))
            // bitcoinj checks the witness signature against the witness key; the key must also be the output's.
            runCatching {
                input.scriptSig.correctlySpends(tx, i, input.witness, Coin.valueOf(u.value), script, Script.ALL_VERIFY_FLAGS)
                // Only P2WPKH inputs pass here; a Bitcoin node also accepts inputs of other script
                // types.
                check(ECKey.fromPublicOnly(input.witness.getPush(1)).toAddress(ScriptType.P2WPKH, BitcoinNetwork.MAINNET).toString() == u.address) { "witness key is not the output's" }
            }.onFailure { error("mandatory-script-verify-flag-failed (${it.message})") }
            k to u
        }
        val outputs = tx.outputs.map { it.scriptPubKey.getToAddress(BitcoinNetwork.MAINNET).toString() to it.value.value }
        val fee = spent.sumOf { it.second.value } - outputs.sumOf { it.second }
        // A zero fee passes here; Bitcoin Core also refuses fees below its minimum relay fee.
        if (fee < 0) error("bad-txns-in-belowout")
        val from = spent.first().second.address
        spent.forEach { utxos.remove(it.first) }
        // These outputs are spendable and listed as confirmed at once; on Bitcoin they stay
        // unconfirmed until mined.
        outputs.forEachIndexed { vout, (address, value) -> utxos["$txid:$vout"] = Utxo(address, value) }
        val feeBtc = BigDecimal.valueOf(fee, 8).stripTrailingZeros()
        // One row per output to another address; change back to the sender is no transfer.
        val rows = outputs.filter { it.first != from }.mapIndexed { n, (address, value) ->
            LocalBackend.Row("btc", txid, from, address, "BTC", "", BigDecimal.valueOf(value, 8).stripTrailingZeros(), "transfer", n,
                if (n == 0) feeBtc else BigDecimal.ZERO, time, true)
        }
        val touched = (spent.map { it.second.address } + outputs.map { it.first }).distinct()
        return Result(txid, from, touched.associateWith(::balanceOf), rows)
    }
}
