package suppliers

/** A supplier that always gives the number it was made with (the lazy constants of SwapChecks). */
class ConstantSupplier(private val value: Int) : () -> Any {
    /**
     * The same Int on every call, boxed as Any.
     */
    override fun invoke(): Any = value
}
