package app.swap

/** Where the local (phone) half of a deletion stands. */
enum class PhoneErasureState { WAITING, WORKING, DONE, INCOMPLETE }
