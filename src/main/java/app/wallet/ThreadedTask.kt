package app.wallet

import java.io.IOException
import java.util.Collections

// Runs one of several tasks picked by mode; mode 0 hands the entry to the callback.
class ThreadedTask(val mode: Int, val target: Any?, val argument: Any?) : () -> Any {
    /**
     * Mode 0 stores the entry as target and the callback as argument.
     */
    constructor(callback: (Entry) -> Unit, entry: Entry) : this(0, entry, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (argument as (Entry) -> Unit).invoke(target as Entry)
                return Unit
            }
            1 -> {
                val attributes = R7.G_2.X
                val typeConstructor = (target as e7.g_2).t()
                val scopeFactory = e7.e_2(this, 0)
                return R7.d.s(K7.j_2(Q7.m_2.e, scopeFactory), attributes, typeConstructor, Collections.emptyList(), false)
            }
            2 -> {
                val result = a8.f()
                for (item in (target as e7.s_2).m() as Collection<b7.t_2>) {
                    result.add(item.d_3(argument as R7.U_2))
                }
                return result
            }
            else -> {
                val connection = target as m8.m_2
                val reader = argument as m8.q_2
                try {
                    if (!reader.d(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Keeps reading until the reader returns false.
                    while (reader.d(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is reported with codes 2, 2 and swallowed; the reader is
                    // closed and Unit returned.
                    connection.d(2, 2, e)
                    g8.b_2.d(reader)
                    return Unit
                } catch (e: Throwable) {
                    // Any other throwable is reported with codes 3, 3, the reader is closed, then
                    // it is rethrown.
                    connection.d(3, 3, null)
                    g8.b_2.d(reader)
                    throw e
                }
                // Reached only after a clean end of reading.
                connection.d(1, 9, null)
                g8.b_2.d(reader)
                return Unit
            }
        }
    }
}
