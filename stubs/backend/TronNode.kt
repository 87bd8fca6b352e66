// Stands in for a TRON full node's HTTP API, which can't be had here: the backend's /tron/wallet/*
// (getnowblock, getaccount, triggerconstantcontract, broadcasthex), with base58 addresses. It keeps
// its chain of block ids and works on the LocalBackend's TRX and TRC-20 balances: a broadcast
// transaction must reference one of its blocks, be unexpired and be signed by its owner's key; a TRX
// transfer moves TRX (to an address holding none it also burns 1 TRX for the new account), a TRC-20
// transfer(address,uint256) call moves the token and burns its energy in TRX (64,285 energy to an
// address holding none of the token, else 29,631; 210 sun each).
package backend

import java.math.BigDecimal
import java.math.BigInteger
import org.json.JSONArray
import org.json.JSONObject
import com.google.protobuf.ByteString
import org.tron.protos.Protocol
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import wallet.core.jni.Base58

/**
 * Answers each path from LocalBackend's balances and its own list of block ids, adding a block
 * only at the first look and after each accepted transaction, whereas a live TRON chain adds
 * blocks on its own every few seconds.
 */
internal class TronNode(private val backend: LocalBackend) {
    private class Refused(val code: String, message: String) : Exception(message)

    /** Block ids by number; a block is made at the first look and after each accepted transaction. */
    private val blocks = ArrayList<ByteArray>()

    fun route(path: String, body: JSONObject): String = when (path) {
        "/wallet/getnowblock" -> head().let { n ->
            JSONObject().put("blockID", Numeric.toHexStringNoPrefix(blocks[n]))
                .put("block_header", JSONObject().put("raw_data", JSONObject().put("number", n).put("timestamp", System.currentTimeMillis())))
        }.toString()
        "/wallet/getaccount" -> body.getString("address").let { a ->
            val sun = sun(a)
            // An address holding 0 sun answers as an empty object here, as if it had no account; a
            // real node still returns an activated account whose balance is 0.
            if (sun.signum() == 0) JSONObject() else JSONObject().put("address", a).put("balance", sun.toLong())
        }.toString()
        "/wallet/triggerconstantcontract" -> constantCall(body).toString()
        "/wallet/broadcasthex" -> {
            val hex = body.getString("transaction")
            try {
                JSONObject().put("result", true).put("code", "SUCCESS").put("txid", broadcast(Numeric.hexStringToByteArray(hex)))
            } catch (e: Refused) {
                JSONObject().put("result", false).put("code", e.code).put("message", e.message)
            }.toString()
        }
        else -> JSONObject().put("Error", "no such path $path").toString()
    }

    private fun head(): Int {
        if (blocks.isEmpty()) newBlock()
        return blocks.size - 1
    }

    private fun newBlock() {
        val n = blocks.size.toLong()
        blocks.add(BigInteger.valueOf(n).toByteArray().let { ByteArray(8 - it.size) + it } +
            Hash.sha256("trx-block/$n".toByteArray()).copyOfRange(8, 32))
    }

    private fun sun(address: String): BigInteger = backend.balance("trx", address).movePointRight(6).toBigIntegerExact()

    private fun units(token: LocalBackend.Token, owner: String): BigInteger =
        backend.tokenBalance("trx", token.address, owner).movePointRight(token.decimals).toBigIntegerExact()

    private fun base58(address: ByteArray): String = Base58.encode(address)

    /** A 32-byte ABI word's address as base58 (0x41 and its last 20 bytes). */
    private fun wordAddress(word: ByteArray): String = base58(byteArrayOf(0x41) + word.copyOfRange(12, 32))

    /** balanceOf(address) of a listed token; other calls revert. */
    private fun constantCall(body: JSONObject): JSONObject {
        val token = backend.tronToken(body.optString("contract_address"))
            ?: return JSONObject().put("result", JSONObject().put("code", "CONTRACT_VALIDATE_ERROR").put("message", "Smart contract is not exist."))
        val param = Numeric.hexStringToByteArray(body.optString("parameter"))
        val word = when (body.optString("function_selector")) {
            "balanceOf(address)" -> units(token, wordAddress(param.copyOf(32)))
            else -> return JSONObject().put("result", JSONObject().put("code", "CONTRACT_EXE_ERROR").put("message", "REVERT opcode executed"))
        }
        // Only balanceOf on a listed token answers, and energy_used is always 0; a real node runs
        // any constant call on the contract and reports the energy it used.
        return JSONObject().put("result", JSONObject().put("result", true)).put("energy_used", 0)
            .put("constant_result", JSONArray().put(Numeric.toHexStringNoPrefixZeroPadded(word, 64)))
    }

    /** Checks a signed transaction and applies it; its id. */
    private fun broadcast(bytes: ByteArray): String {
        val tx = runCatching { Protocol.Transaction.parseFrom(bytes) }.getOrElse { throw Refused("OTHER_ERROR", "cannot parse the transaction") }
        val raw = tx.rawData
        val txid = Hash.sha256(raw.toByteArray())
        val id = Numeric.toHexStringNoPrefix(txid)
        if (backend.receipt(id) != null) throw Refused("DUP_TRANSACTION_ERROR", "Dup transaction.")
        if (raw.contractCount != 1) throw Refused("CONTRACT_VALIDATE_ERROR", "a transaction holds one contract")
        val now = System.currentTimeMillis()
        if (raw.expiration <= now || raw.expiration > now + 86_400_000L) throw Refused("TRANSACTION_EXPIRATION_ERROR", "Transaction expired")
        val ref = blocks.indexOfFirst { b -> raw.refBlockBytes == ByteString.copyFrom(b, 6, 2) && raw.refBlockHash == ByteString.copyFrom(b, 8, 8) }
        if (ref < 0) throw Refused("TAPOS_ERROR", "Tapos check error")
        val call = raw.getContract(0)
        val owner = when (call.type) {
            Protocol.Transaction.Contract.ContractType.TransferContract -> Protocol.TransferContract.parseFrom(call.parameter.value).ownerAddress
            Protocol.Transaction.Contract.ContractType.TriggerSmartContract -> Protocol.TriggerSmartContract.parseFrom(call.parameter.value).ownerAddress
            else -> throw Refused("CONTRACT_VALIDATE_ERROR", "contract type ${call.type} is not supported")
        }.toByteArray().let(::base58)
        // Only the first signature is checked, and only against the owner's own key; a real node
        // checks the signatures against the account's permissions, which may call for several
        // keys.
        if (tx.signatureCount == 0 || signer(txid, tx.getSignature(0).toByteArray()) != owner) throw Refused("SIGERROR", "Validate signature error: not signed by $owner")
        val from = owner
        val row = if (call.type == Protocol.Transaction.Contract.ContractType.TransferContract) {
            val c = Protocol.TransferContract.parseFrom(call.parameter.value)
            val to = base58(c.toAddress.toByteArray())
            if (c.amount <= 0 || to == from) throw Refused("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, bad amount or recipient.")
            val fee = if (sun(to).signum() == 0) BigInteger.valueOf(1_000_000L) else BigInteger.ZERO
            val have = sun(from)
            if (have < BigInteger.valueOf(c.amount) + fee) throw Refused("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, balance is not sufficient.")
            setSun(from, have - BigInteger.valueOf(c.amount) - fee)
            setSun(to, sun(to) + BigInteger.valueOf(c.amount))
            LocalBackend.Row("trx", id, from, to, "TRX", "", BigDecimal(BigInteger.valueOf(c.amount), 6), "transfer", 0, BigDecimal(fee, 6), now / 1000, true)
        } else {
            val c = Protocol.TriggerSmartContract.parseFrom(call.parameter.value)
            val token = backend.tronToken(base58(c.contractAddress.toByteArray())) ?: throw Refused("CONTRACT_VALIDATE_ERROR", "No contract or not a smart contract")
            val data = c.data.toByteArray()
            if (data.size != 68 || Numeric.toHexStringNoPrefix(data.copyOf(4)) != "a9059cbb" || c.callValue != 0L) throw Refused("CONTRACT_EXE_ERROR", "REVERT opcode executed")
            val to = wordAddress(data.copyOfRange(4, 36))
            val amount = BigInteger(1, data.copyOfRange(36, 68))
            val fee = BigInteger.valueOf(if (units(token, to).signum() == 0) 64_285L * 210 else 29_631L * 210)
            val have = sun(from)
            if (fee > BigInteger.valueOf(raw.feeLimit) || have < fee) throw Refused("CONTRACT_VALIDATE_ERROR", "Not enough TRX to burn for energy: $fee sun needed")
            if (units(token, from) < amount) throw Refused("CONTRACT_EXE_ERROR", "REVERT opcode executed: transfer amount exceeds balance")
            setSun(from, have - fee)
            backend.setTokenBalance("trx", token.address, from, BigDecimal(units(token, from) - amount, token.decimals).toPlainString())
            backend.setTokenBalance("trx", token.address, to, BigDecimal(units(token, to) + amount, token.decimals).toPlainString())
            LocalBackend.Row("trx", id, from, to, token.symbol, token.address, BigDecimal(amount, token.decimals), "transfer", 0, BigDecimal(fee, 6), now / 1000, true)
        }
        newBlock()
        backend.recordTron(row)
        return id
    }

    private fun setSun(address: String, sun: BigInteger) = backend.setBalance("trx", address, BigDecimal(sun, 6).toPlainString())

    /** The base58 address whose key made [sig] (r, s, v) over [txid]. */
    private fun signer(txid: ByteArray, sig: ByteArray): String? = runCatching {
        val v = (sig[64].toInt() and 0xff).let { if (it < 27) it + 27 else it }
        val key = Sign.signedMessageHashToKey(txid, Sign.SignatureData(v.toByte(), sig.copyOfRange(0, 32), sig.copyOfRange(32, 64)))
        base58(byteArrayOf(0x41) + Numeric.hexStringToByteArray(Keys.getAddress(key)))
    }.getOrNull()
}
