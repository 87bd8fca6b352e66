// Stands in for AndroidX WorkManager's WorkSpec and WorkGenerationalId (androidx.work:work-runtime, on
// Google's Maven repository only): the id fields app/work/TaskRunner kind 7 reads.
@file:JvmName("WorkSpecKt")

package androidx.work.impl.model

class WorkSpec(@JvmField val id: String, @JvmField val generation: Int = 0)

data class WorkGenerationalId(val workSpecId: String, val generation: Int)

fun WorkSpec.generationalId(): WorkGenerationalId = WorkGenerationalId(id, generation)
