package app.events

/**
 * An event handed to a Host's listener (EventNotifier) or
 * posted to the UI (app.wallet.ActionLambda kind 2). Its callers read nothing from it.
 */
open class Event
