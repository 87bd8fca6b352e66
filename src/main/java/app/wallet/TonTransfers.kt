package app.wallet

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Base64
import org.json.JSONObject
import org.ton.java.address.Address
import org.ton.java.cell.Cell
import org.ton.java.cell.CellBuilder
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.HDWallet

/**
 * TON through the backend's /ton/rpc (the v2 JSON-RPC API of a TON node): the balance of an
 * address, and transfers from the wallet's v4r2 contract (the address Receive shows), built and
 * signed as the contract's external message and sent as a bag of cells.
 */
internal object TonTransfers {
    /** The v4r2 wallet code; an undeployed wallet's first message carries it in its StateInit. */
    private val V4R2_CODE = Cell.fromBoc(
        "B5EE9C72410214010002D4000114FF00F4A413F4BCF2C80B010201200203020148040504F8F28308D71820D31FD31FD31F02F823BBF2" +
            "64ED44D0D31FD31FD3FFF404D15143BAF2A15151BAF2A205F901541064F910F2A3F80024A4C8CB1F5240CB1F5230CBFF5210F400C9ED54" +
            "F80F01D30721C0009F6C519320D74A96D307D402FB00E830E021C001E30021C002E30001C0039130E30D03A4C8CB1F12CB1FCBFF1011" +
            "121302E6D001D0D3032171B0925F04E022D749C120925F04E002D31F218210706C7567BD22821064737472BDB0925F05E003FA403020" +
            "FA4401C8CA07CBFFC9D0ED44D0810140D721F404305C810108F40A6FA131B3925F07E005D33FC8258210706C7567BA923830E30D0382" +
            "1064737472BA925F06E30D06070201200809007801FA00F40430F8276F2230500AA121BEF2E0508210706C7567831EB17080185004CB05" +
            "26CF1658FA0219F400CB6917CB1F5260CB3F20C98040FB0006008A5004810108F45930ED44D0810140D720C801CF16F400C9ED540172B0" +
            "8E23821064737472831EB17080185005CB055003CF1623FA0213CB6ACB1FCB3FC98040FB00925F03E20201200A0B0059BD242B6F6A26" +
            "84080A06B90FA0218470D4080847A4937D29910CE6903E9FF9837812801B7810148987159F31840201580C0D0011B8C97ED44D0D70B" +
            "1F8003DB29DFB513420405035C87D010C00B23281F2FFF274006040423D029BE84C600201200E0F0019ADCE76A26840206B90EB85FF" +
            "C00019AF1DF6A26840106B90EB858FC0006ED207FA00D4D422F90005C8CA0715CBFFC9D077748018C8CB05CB0222CF165005FA0214CB6B" +
            "12CCCCC973FB00C84014810108F451F2A7020070810108D718FA00D33FC8542047810108F451F2A782106E6F746570748018C8CB05CB02" +
            "5006CF165004FA0214CB6A12CB1FCB3FC973FB0002006C810108D718FA00D33F305224810108F459F2A782106473747270748018C8CB" +
            "05CB025005CF165003FA0213CB6ACB1F12CB3FC973FB00000AF400C9ED54696225E5"
    )
    private const val WALLET_ID = 698983191L

    private fun rpc(method: String, params: JSONObject): JSONObject {
        val body = JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params)
        val res = JSONObject(ApiClient.post(ApiClient.baseUrl() + "/ton/rpc", body.toString()))
        if (!res.optBoolean("ok")) throw IllegalStateException(res.optString("error"))
        return res
    }

    /** The balance of [address] in nanotons. */
    fun balance(address: String): BigInteger =
        BigInteger(rpc("getAddressBalance", JSONObject().put("address", address)).getString("result"))

    /**
     * Sends [amountText] TON to [to] from the wallet's contract with its current seqno (mode 3: the
     * fees are paid apart from the amount); the hash of the sent message, in hex.
     */
    fun send(handle: WalletHandle, amountText: String, to: String): String {
        val key = WalletTransactions.privateKeyFor(HDWallet(handle.phrase, ""), CoinType.TON, handle.account)
        val wallet = CoinType.TON.deriveAddress(key)
        val from = Address.of(wallet)
        val dest = Address.of(to.trim())
        val info = rpc("getWalletInformation", JSONObject().put("address", wallet)).getJSONObject("result")
        val seqno = info.optLong("seqno", 0L)
        val data = CellBuilder.beginCell().storeUint(0L, 32).storeUint(WALLET_ID, 32)
            .storeBytes(key.getPublicKeyEd25519().data()).storeBit(false).endCell()
        // StateInit: no split_depth, not special, code and data, no libraries.
        val init = CellBuilder.beginCell().storeBit(false).storeBit(false).storeBit(true).storeRef(V4R2_CODE)
            .storeBit(true).storeRef(data).storeBit(false).endCell()
        // int_msg_info: IHR disabled, bounce as the destination's address asks, no source, no extra
        // currencies, zero fees and times (the validator sets them); no StateInit, an empty body.
        val transfer = CellBuilder.beginCell().storeUint(0L, 1).storeBit(true).storeBit(dest.isBounceable).storeBit(false)
            .storeUint(0L, 2).storeAddress(dest).storeCoins(BigDecimal(amountText.trim()).movePointRight(9).toBigIntegerExact())
            .storeBit(false).storeCoins(BigInteger.ZERO).storeCoins(BigInteger.ZERO).storeUint(0L, 64).storeUint(0L, 32)
            .storeBit(false).storeBit(false).endCell()
        // The signed part: wallet id, valid until, seqno, op 0 (simple send), then each message's mode and cell.
        val signing = CellBuilder.beginCell().storeUint(WALLET_ID, 32).storeUint(System.currentTimeMillis() / 1000 + 60, 32)
            .storeUint(seqno, 32).storeUint(0L, 8).storeUint(3L, 8).storeRef(transfer).endCell()
        val body = CellBuilder.beginCell().storeBytes(key.sign(signing.hash(), Curve.ED25519)).storeCell(signing).endCell()
        // ext_in_msg_info: no source, the wallet as destination, no import fee; the StateInit while
        // the wallet is not deployed; the body in a reference.
        val deployed = info.optString("account_state") == "active"
        val message = CellBuilder.beginCell().storeUint(2L, 2).storeUint(0L, 2).storeAddress(from).storeCoins(BigInteger.ZERO)
            .storeBit(!deployed).also { if (!deployed) it.storeBit(true).storeRef(init) }
            .storeBit(true).storeRef(body).endCell()
        val sent = rpc("sendBocReturnHash", JSONObject().put("boc", Base64.getEncoder().encodeToString(message.toBoc())))
        return Numeric.toHexStringNoPrefix(Base64.getDecoder().decode(sent.getJSONObject("result").getString("hash")))
    }
}
