// Stands in for AndroidX WorkManager's TimeLimiter (androidx.work:work-runtime, Google's Maven repository
// only), under the name the decompiled code gives it: the launcher (handler) that app.dispatch.DispatchTask
// kind 15 asks to stop a timed-out work's token.
package app.analytics

class TokenDispatcher(val handler: Any)
