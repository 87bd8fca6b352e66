package app.swap

/** Where going back ends when nothing is left to return to. */
enum class StartDestination { HOME, WELCOME }
