// Stands in for an obfuscated Firebase messaging class (com.google.firebase.messaging.q_2, not on Maven
// Central; unanalysed in shared/names): a blocking loader whose d() app.dispatch.DispatchTask kind 10 runs
// off the caller's thread and hands to a TaskCompletionSource.
package com.google.firebase.messaging

class q_2(private val load: () -> Any?) {
    fun d(): Any? = load()
}
