// Stands in for a library's error event, under the name the decompiled code gives it (no mapping in
// shared/names): the message app.dispatch.DispatchTask kind 20 hands a ResultCallback.
package app.events

class ErrorEvent(val message: String?) : Event()
