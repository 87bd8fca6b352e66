/*
 * A function object that returns ApiClient's backend root each time it is called.
 */
package app.wallet

class BackendRootReference : () -> String {
    override fun invoke() = ApiClient.backendRoot()
}
