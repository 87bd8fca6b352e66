/*
 * Defines a plain exception type that carries only a message string.
 */
package uniffi.uniffi_yttrium

internal class InternalException(message: String) : kotlin.Exception(message)
