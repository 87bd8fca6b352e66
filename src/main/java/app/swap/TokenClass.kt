package app.swap

/** The tier TokenClassifier puts a token in. */
enum class TokenClass { STABLE, MAJOR, OTHER }
