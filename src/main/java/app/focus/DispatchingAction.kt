/*
 * Bundles many unrelated zero-argument actions into one callable object: invoke switches on kind
 * and casts the inherited receiver to the type that branch works on, so each instance must be
 * built with a receiver matching its kind or the cast throws ClassCastException. Kinds 0 to 4 act
 * on views and text holders. Kinds 5 to 11 take a DataWiper: 5 runs a fixed list of steps and
 * collects their failures, and 6 to 11 clear tokens, analytics, credentials, stored wallet data,
 * preferences and files. Kinds 12 to 15 forward to startup and navigation objects, 16 runs a full
 * focus invalidation pass, and any other kind clears owner focus. Only the branches that produce a
 * value return it; the rest return Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.focus

import suppliers.ConstantSupplier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.getFocusState
import app.focus.target.FocusTargetRoot
import app.navigation.NavigationDispatcher
import androidx.compose.ui.Modifier
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.clearCredentialState
import androidx.credentials.exceptions.ClearCredentialException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import app.text.ViewHolderWrapper
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.runtime.collection.MutableVector
import app.wallet.DataWiper
import app.wallet.SwapApi
import app.wallet.StartupState
import app.wallet.WalletAction2
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * The first six parameters go to FunctionReferenceImpl unchanged. kind is exposed as a plain JVM
 * field and picks the branch of invoke, and receiver is the object that branch casts and acts on.
 */
class DispatchingAction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Every branch casts receiver before doing any work, so kind and receiver type have to be
     * chosen together when the instance is built; a mismatch fails on the cast and leaves nothing
     * half done.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = receiver as android.view.View
                val sdk = android.os.Build.VERSION.SDK_INT

                // The capture flag is set only from API 30, which is a higher level than the
                // session lookup below needs.
                if (sdk >= android.os.Build.VERSION_CODES.R) view.importantForContentCapture = 1

                // Returns a ContentCaptureSessionCompat on API 29 and later when the view has a
                // session; otherwise it returns null, and it always returns null on older API
                // levels.
                if (sdk >= android.os.Build.VERSION_CODES.Q) {
                    // The ?.let yields null when the view has no content capture session, so no
                    // wrapper is built around a missing session.
                    view.contentCaptureSession?.let { ContentCaptureSessionCompat(it, view) }
                } else null
            }

            1 -> {
                val focusView = receiver as FocusView
                // clearFocus is called only when isFocused or hasFocus reports true; otherwise the
                // branch does nothing and just returns Unit.
                if (focusView.isFocused() || focusView.hasFocus()) focusView.clearFocus()
                Unit
            }

            // Unlike most neighbouring branches, this one returns whatever queryFocus returns
            // instead of Unit.
            2 -> (receiver as FocusView).queryFocus()

            3 -> {
                val wrapper = receiver as ViewHolderWrapper
                // reset and then refresh are called on the same holder, in that order.
                wrapper.reset()
                wrapper.refresh()
                Unit
            }

            4 -> {
                (receiver as ViewHolderWrapper).close()
                Unit
            }

            5 -> {
                val wiper = receiver as DataWiper
                // The ten steps run in array order. WalletAction2 entries are bound to this wiper
                // with an index, and ConstantSupplier entries each take a fixed argument.
                val approvals: Array<() -> Any?> = arrayOf(
                    WalletAction2(wiper, 0),
                    WalletAction2(wiper, 1),
                    WalletAction2(wiper, 2),
                    WalletAction2(wiper, 3),
                    WalletAction2(wiper, 4),
                    ConstantSupplier(2),
                    ConstantSupplier(3),
                    WalletAction2(wiper, 5),
                    WalletAction2(wiper, 6),
                    ConstantSupplier(4)
                )
                var fails = false
                for (step in approvals) {
                    // runCatching catches every Throwable a step throws, so one failing step never
                    // stops the later ones. Only a flag survives, and the individual errors are
                    // dropped.
                    val outcome = runCatching { step.invoke() }
                    if (outcome.isFailure) fails = true
                }
                // A single exception, thrown after the loop, reports that at least one step
                // failed, and only once every step has had its turn.
                if (fails) throw IllegalStateException("a part of the step failed")
                Unit
            }

            6 -> {
                (receiver as DataWiper)

                // getInstance is called while holding the FirebaseMessaging class lock; deleteToken
                // completes at once when no token is held.
                val messaging = FirebaseMessaging.getInstance()
                val pending = messaging.deleteToken()
                // Tasks.await blocks the calling thread for up to 8 seconds. It throws
                // TimeoutException if the task is not done by then, ExecutionException if the task
                // failed, and IllegalStateException if called on the main thread; none of these is
                // caught, so the branch fails with it.
                Tasks.await(pending, 8L, TimeUnit.SECONDS)
                Unit
            }

            7 -> {
                // Analytics data is reset through the wiper's context, and the instance is not
                // kept afterwards.
                val instance = FirebaseAnalytics.getInstance((receiver as DataWiper).context)
                instance.resetAnalyticsData()
                Unit
            }

            8 -> {
                val wiper = receiver as DataWiper
                // ClearCredentialException and the timeout are swallowed so the branch still
                // returns Unit; any other exception from the clear propagates to the caller.
                try {
                    // runBlocking holds the calling thread until the clear finishes, and
                    // withTimeout cancels the clear after 8000 ms.
                    runBlocking { withTimeout(8_000) { CredentialManager.create(wiper.context).clearCredentialState(ClearCredentialStateRequest()) } }
                } catch (ignored: ClearCredentialException) {
                } catch (ignored: TimeoutCancellationException) {
                }
                Unit
            }

            9 -> {
                val wiper = receiver as DataWiper
                // The effect of the wipe is checked through the vault afterwards; a vault that is
                // still not empty makes the branch throw.
                wiper.sessionHandle.walletStore.wipe()
                if (!wiper.vault.isEmpty()) throw IllegalStateException("the vault still holds a wallet")
                Unit
            }

            10 -> {
                val wiper = receiver as DataWiper
                // Preference file names are found by listing the shared_prefs folder under the
                // data directory and stripping the .xml suffix, and only names with the fixed
                // prefix are kept. If the folder is missing or unreadable, listFiles returns null
                // and the list is empty.
                val prefsDir = File(wiper.context.applicationInfo.dataDir, "shared_prefs")
                val existing = prefsDir.listFiles()?.map { it.name.removeSuffix(".xml") }
                    ?.filter { it.startsWith("pulzz-") } ?: emptyList()

                // Known names and found names are merged without duplicates, then preserved names
                // are removed. For example, cleared [a, b] plus found [b, c] with preserved [c]
                // gives [a, b].
                val doomed: List<String> = (DataWiper.clearedPrefNames + existing)
                    .distinct()
                    .let { candidates ->
                        val kept = DataWiper.preservedPrefNames.toSet()
                        // With no preserved names, the merged list is used as it is.
                        if (kept.isEmpty()) candidates.toList() else candidates.filterNot { it in kept }
                    }

                val refused = mutableListOf<String>()
                for (name in doomed) {
                    try {
                        // Each file is emptied and committed first, ignoring any error, so its
                        // contents are gone even if the later delete refuses. commit writes
                        // synchronously, so the write is done before the delete.
                        wiper.context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()
                    } catch (t: Throwable) {
                    }
                    // A false from deleteSharedPreferences only records the name; the loop goes
                    // on, so every remaining file is still tried.
                    if (!wiper.context.deleteSharedPreferences(name)) refused += name
                }

                val installCtx = wiper.context
                // All install and registration fields are reset, and the install preferences
                // emptied, while holding installLock. Any code that synchronizes on the same
                // object sees either the old state or the fully reset one.
                synchronized(SwapApi.installLock) {
                    SwapApi.installId = ""
                    SwapApi.installSecret = ""
                    SwapApi.installReady = false
                    SwapApi.secretPending = false
                    SwapApi.installDeferred = null
                    SwapApi.registrationToken = ""
                    SwapApi.registrationSecret = ""
                    installCtx.getSharedPreferences("pulzz-install", Context.MODE_PRIVATE)
                        .edit().clear().commit()
                }
                // The install file itself is deleted after the lock is released, and a failure
                // here is not added to refused.
                installCtx.applicationContext.deleteSharedPreferences("pulzz-install")

                // The failure is raised only after the install state has been reset, so a refused
                // file never leaves those fields set.
                if (refused.isNotEmpty()) throw IllegalStateException("some preferences could not be deleted")
                Unit
            }

            11 -> {
                val ctx = (receiver as DataWiper).context
                // filterNotNull below drops any of these directories that comes back null.
                val dirs = listOf(ctx.cacheDir, ctx.filesDir, ctx.noBackupFilesDir)

                var blocked = false
                // Only the entries inside each directory are removed; the cache, files and
                // no-backup directories themselves stay.
                dirs.filterNotNull().forEach { dir ->
                    dir.listFiles()?.forEach { root ->
                        for (path in root.walkBottomUp()) {
                            // walkBottomUp yields a folder's contents before the folder, so each
                            // directory is already empty when its own delete runs. A path is
                            // blocked only if delete returned false and the path still exists, so
                            // a path that vanished in the meantime is not a failure.
                            if (!(path.delete() || !path.exists())) blocked = true
                        }
                    }
                }
                // Databases are removed through deleteDatabase, and a name counts as blocked only
                // if deleting it failed and its file still exists.
                for (name in ctx.databaseList()) {
                    if (!ctx.deleteDatabase(name) && ctx.getDatabasePath(name).exists()) blocked = true
                }
                // Every path and database is tried before a single exception reports that some
                // remained.
                if (blocked) throw IllegalStateException("some files could not be deleted")
                Unit
            }

            // Kinds 12 and 13 behave the same way and return the result of isBusy.
            12 -> (receiver as StartupState).isBusy()
            13 -> (receiver as StartupState).isBusy()

            // Kinds 14 and 15 both call dispatch and return Unit.
            14 -> {
                (receiver as NavigationDispatcher).dispatch()
                Unit
            }

            15 -> {
                (receiver as NavigationDispatcher).dispatch()
                Unit
            }

            16 -> {
                // Runs one focus invalidation pass in three phases over the root's sets. First,
                // properties receivers add the focus targets they reach to targets. Next, each
                // event receiver either gets a focus event at once or marks its target in
                // targetsToNotify. Last, every collected target is re-evaluated. The order
                // matters, because each phase reads what the earlier one filled.
                val root = receiver as FocusTargetRoot
                val eventReceivers = root.eventReceivers
                val targetsToNotify = root.targetsToNotify
                val targets = root.targets
                val propertiesReceivers = root.propertiesReceivers

                // Each set is walked through its slot metadata: a byte below 0x80 marks an occupied slot.
                val propertiesElements = propertiesReceivers.elements
                val propertiesMetadata = propertiesReceivers.metadata
                // last is metadata.size - 2; when it is negative, the whole walk over this set is
                // skipped.
                val propertiesLast = propertiesMetadata.size - 2
                if (propertiesLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // A group that fails this bit test is passed over without reading its
                        // slots.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before the last one and 7 for the last
                            // one. With group 0 and last 2, (0 - 2).inv() is 1, and 1 ushr 31 is
                            // 0. With group equal to last, (0).inv() is -1, and -1 ushr 31 is 1.
                            val count = 8 - ((group - propertiesLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                // The low byte describes the current slot; shifting slots right by
                                // 8 after each slot brings the next slot's byte into place.
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is group times 8 plus slot; for example,
                                    // group 2, slot 3 reads element 19.
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as FocusPropertiesModifierNode as Modifier.Node
                                    val self = propertiesNode.node
                                    // A detached properties receiver is skipped in this phase; it
                                    // is still removed by the clear after the loop.
                                    if (self.isAttached) {
                                        // Walks the receiver's own node and its delegates. A
                                        // FocusTargetNode is collected, and a DelegatingNode whose
                                        // kindSet has bit 0x400 is searched along its delegate
                                        // chain for delegates that also have that bit.
                                        var current: Modifier.Node? = self
                                        var stack: MutableVector<Modifier.Node>? = null
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                targets.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate: Modifier.Node? = current.delegate
                                                // With exactly one matching delegate, the walk moves
                                                // straight into it. From the second match on, the
                                                // current node and each further match are pushed
                                                // onto a lazily created stack instead.
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    // continue skips the pop below, so the single
                                                    // matching delegate just assigned is examined next.
                                                    continue
                                                }
                                            }
                                            // After zero or several matches, or after a node that
                                            // is not delegating, the next node comes from the
                                            // stack; an empty stack ends the walk.
                                            current = (if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1))
                                        }
                                        // The second half visits descendants: the node's child
                                        // chain, or, when it has no child, the head nodes of its
                                        // layout node's children.
                                        val start = propertiesNode.node
                                        if (!start.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        val firstChild = start.child
                                        if (firstChild == null) {
                                            // forEachReversed pushes the children last first, so
                                            // popping from the end visits them in their original
                                            // order.
                                            start.requireLayoutNode()._children.forEachReversed { branches.add(it.nodes.head) }
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val popped = branches.removeAt(branches.size - 1)
                                            // A popped node whose aggregateChildKindSet lacks bit
                                            // 0x400 is not walked; the search moves on to the
                                            // children of its layout node instead.
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                popped.requireLayoutNode()._children.forEachReversed { branches.add(it.nodes.head) }
                                                continue
                                            }
                                            var branch: Modifier.Node? = popped
                                            while (branch != null) {
                                                // The first node in the chain that has the bit is
                                                // expanded the same way as the receiver's own node
                                                // above. The break then ends this chain, so nodes
                                                // further down it are not visited and no deeper
                                                // children are queued from it.
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var childStack: MutableVector<Modifier.Node>? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetNode) {
                                                            targets.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate: Modifier.Node? = branch.delegate
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    matches++
                                                                    if (matches == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (childStack == null) {
                                                                            childStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                        }
                                                                        if (branch != null) {
                                                                            childStack.add(branch)
                                                                            branch = null
                                                                        }
                                                                        childStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = (if (childStack == null || childStack.isEmpty()) null else childStack.removeAt(childStack.size - 1))
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == propertiesLast) {
                            break
                        }
                        group++
                    }
                }
                // The set is cleared whether its receivers were attached or not, so each receiver
                // is handled once per pass.
                propertiesReceivers.clear()

                val eventElements = eventReceivers.elements
                val eventMetadata = eventReceivers.metadata
                val eventLast = eventMetadata.size - 2
                if (eventLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - eventLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventReceiver = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                    val eventNode = eventReceiver as Modifier.Node
                                    val self = eventNode.node
                                    // A detached event receiver is told it is Inactive at once,
                                    // without any search.
                                    if (!self.isAttached) {
                                        eventReceiver.onFocusEvent(FocusStateImpl.Inactive)
                                    } else {
                                        var focusTarget: FocusTargetNode? = null
                                        var stack: MutableVector<Modifier.Node>? = null
                                        // unchanged stays true only while none of the targets
                                        // found is among those collected in the properties phase.
                                        // multipleTargets records that a second target was met.
                                        var unchanged = true
                                        var multipleTargets = false
                                        var current: Modifier.Node? = self
                                        while (current != null) {
                                            if (current is FocusTargetNode) {
                                                val target = current
                                                if (focusTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // When a found target was collected earlier, it is
                                                // added to targetsToNotify and this receiver gets no
                                                // event here. Its callbacks are left to the target
                                                // phase, which dispatches for every target in
                                                // targetsToNotify.
                                                if (targets.contains(target)) {
                                                    targetsToNotify.add(target)
                                                    unchanged = false
                                                }
                                                focusTarget = target
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate: Modifier.Node? = current.delegate
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = (if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1))
                                        }
                                        // Descendants are searched the same way as in the
                                        // properties phase, with the same target bookkeeping as in
                                        // the self walk above.
                                        val start = eventNode.node
                                        if (!start.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        val firstChild = start.child
                                        if (firstChild == null) {
                                            start.requireLayoutNode()._children.forEachReversed { branches.add(it.nodes.head) }
                                        } else {
                                            branches.add(firstChild)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val popped = branches.removeAt(branches.size - 1)
                                            // Here the chain walk sits in an else branch rather
                                            // than after a continue; the nodes visited are the
                                            // same.
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                popped.requireLayoutNode()._children.forEachReversed { branches.add(it.nodes.head) }
                                            } else {
                                                var branch: Modifier.Node? = popped
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var childStack: MutableVector<Modifier.Node>? = null
                                                        while (branch != null) {
                                                            if (branch is FocusTargetNode) {
                                                                val target = branch
                                                                if (focusTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targets.contains(target)) {
                                                                    targetsToNotify.add(target)
                                                                    unchanged = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                                var delegate: Modifier.Node? = branch.delegate
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (childStack == null) {
                                                                                childStack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                                            }
                                                                            if (branch != null) {
                                                                                childStack.add(branch)
                                                                                branch = null
                                                                            }
                                                                            childStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = (if (childStack == null || childStack.isEmpty()) null else childStack.removeAt(childStack.size - 1))
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // When no found target was collected, the event carries
                                        // one of three states. If several targets were met, it
                                        // uses the receiver's getFocusState value. If exactly one
                                        // was met, it uses that target's focusState. If none was
                                        // met, it uses Inactive.
                                        if (unchanged) {
                                            eventReceiver.onFocusEvent(
                                                if (multipleTargets) eventReceiver.getFocusState()
                                                else if (focusTarget != null) focusTarget.focusState
                                                else FocusStateImpl.Inactive
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == eventLast) {
                            break
                        }
                        group++
                    }
                }
                // The set is cleared only after every event receiver has been handled.
                eventReceivers.clear()

                val targetElements = targets.elements
                val targetMetadata = targets.metadata
                val targetLast = targetMetadata.size - 2
                if (targetLast >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((group - targetLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as FocusTargetNode
                                    // Detached targets are skipped and get no callbacks.
                                    if (target.isAttached) {
                                        // The state is read before invalidateFocus so a change can
                                        // be seen. Callbacks are dispatched if the state differs
                                        // afterwards, or if an event receiver marked the target;
                                        // for example, a target that is Active both before and
                                        // after still dispatches if it was marked.
                                        val previousState = target.focusState
                                        target.invalidateFocus()
                                        if (previousState != target.focusState || targetsToNotify.contains(target)) {
                                            target.dispatchFocusCallbacks(previousState, target.focusState)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == targetLast) {
                            break
                        }
                        group++
                    }
                }
                // Both target sets are cleared before onInvalidated runs.
                targets.clear()
                targetsToNotify.clear()
                root.onInvalidated.invoke()

                // These checks run after onInvalidated. A set that is not empty here was refilled
                // after its own clear, during a later phase or in the callback, and the pass
                // throws.
                if (!propertiesReceivers.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusProperties nodes")
                }
                if (!eventReceivers.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusEvent nodes")
                }
                if (!targets.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusTarget nodes")
                }
                Unit
            }

            else -> {
                // Any kind not listed above, including negative values, lands here; owner focus is
                // cleared only when the root focus node is Inactive.
                val focusOwner = receiver as androidx.compose.ui.focus.FocusOwnerImpl
                if (focusOwner.rootFocusNode.focusState == FocusStateImpl.Inactive) focusOwner.clearOwnerFocus()
                Unit
            }
        }
    }
}
