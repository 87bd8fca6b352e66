package app.swap

/**
 * One transaction or signature that a swap build asks this wallet to sign. The build's parts call
 * its tag [kind] where the verifier calls it [describe]; each part gives one of the two.
 */
sealed class Action : Describable() {
    open fun kind(): String = describe()

    override fun describe(): String = kind()
}

typealias SignRequest = Action
