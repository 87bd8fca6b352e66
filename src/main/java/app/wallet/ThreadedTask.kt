/*
 * A function object whose invoke runs one of four jobs, picked by mode, on target and argument
 * cast to the types that mode expects. Mode 1 builds a simple type for a type parameter descriptor
 * with a lazily created member scope. Mode 2 substitutes each overridden function descriptor. Any
 * other mode reads HTTP/2 frames for an OkHttp connection until the stream ends, then closes it.
 */
package app.wallet

import java.io.IOException
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

// Runs one of several tasks picked by mode; mode 0 hands the entry to the callback.
class ThreadedTask(val mode: Int, val target: Any?, val argument: Any?) : () -> Any {
    /**
     * The entry becomes target and the callback argument, the order mode 0 casts them in.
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
                val attributes = TypeAttributes::Companion.get().empty // the static Companion field (the nested class shadows it)
                val typeConstructor = (target as AbstractTypeParameterDescriptor).getTypeConstructor()
                // The scope is built on first use; its debug name comes from the Name argument and
                // its types are the parameter's upper bounds.
                val scopeFactory = { TypeIntersectionScope.create("Scope for type parameter " + (argument as Name).asString(), target.getUpperBounds()) }
                // The type has no type arguments, is not nullable, and its scope adapter takes no
                // lock when creating the scope.
                return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, typeConstructor, Collections.emptyList(), false, LazyScopeAdapter(LockBasedStorageManager.NO_LOCKS, scopeFactory))
            }
            2 -> {
                val result = SmartList<FunctionDescriptor>()
                for (item in (target as FunctionDescriptorImpl).getOverriddenDescriptors()) {
                    // Produces one substituted descriptor per overridden one, in the same order.
                    result.add(item.substitute(argument as TypeSubstitutor))
                }
                return result
            }
            else -> {
                val connection = target as Http2Connection
                val reader = argument as Http2Reader
                // The frames go to the connection's own reader handler.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") val handler = connection.ReaderRunnable(reader)
                try {
                    // The first frame must be the SETTINGS preface; without it the IOException is
                    // handled like any other read failure below.
                    if (!reader.nextFrame(true, handler)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // The empty loop reads frames until nextFrame reports the end of input.
                    while (reader.nextFrame(false, handler)) {
                    }
                } catch (e: IOException) {
                    // Read failures close the connection with PROTOCOL_ERROR and return normally,
                    // so IO errors never leave this method.
                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    reader.closeQuietly()
                    return Unit
                } catch (e: Throwable) {
                    // Any other throwable closes with INTERNAL_ERROR and is rethrown after the
                    // reader is closed.
                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") connection.close(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null)
                    reader.closeQuietly()
                    throw e
                }
                // A clean end closes with NO_ERROR for the connection and CANCEL for any open
                // streams.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") connection.close(ErrorCode.NO_ERROR, ErrorCode.CANCEL, null)
                reader.closeQuietly()
                return Unit
            }
        }
    }
}
