package app.swap

/** The first screen the app opens on. */
enum class StartRoute { WELCOME, UNLOCK, DELETE_DATA }
