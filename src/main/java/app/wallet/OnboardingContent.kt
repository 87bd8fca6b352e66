package app.wallet

import app.shared.SharedLambda

/**
 * Composable content for the wallet: kind 0 is the main screen host,
 * any other kind is the welcome card with the create and restore entries.
 */
class OnboardingContent(
    val navigator: Session,
    val actions: VaultStore,
    val screenKind: Int,
) : (P.q_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: P.q_2,
        changed: Int,
    ) {
        when (screenKind) {
            0 -> {
                // When the changed bits equal 2 and the composer allows skipping, this whole group
                // is skipped and previous output is kept.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.d.b
                    val empty = P.l_2.a
                    composer.Y(504347064)
                    // Each remembered lambda is created once, when the slot still holds the empty
                    // marker, and is reused on later recompositions.
                    var rootSemantics = composer.N()
                    if (rootSemantics === empty) {
                        rootSemantics = SharedLambda(4)
                        composer.i0(rootSemantics)
                    }
                    composer.r(false)
                    val withSemantics = H0.l_2.a(fillMaxSize, false, rootSemantics as Function1<Any?, Unit>)
                    composer.Y(504348847)
                    var rootDraw = composer.N()
                    if (rootDraw === empty) {
                        rootDraw = SharedLambda(5)
                        composer.i0(rootDraw)
                    }
                    composer.r(false)
                    val rootModifier = androidx.compose.ui.draw.a_2.a(withSemantics, rootDraw as Function1<Any?, Unit>)
                    val topStart = b0.b_2.e
                    val rootPolicy = y.n_2.e(topStart, false)
                    val rootKeyHash = composer.P_3
                    val rootLocals = composer.n()
                    val rootMaterialized = b0.a_2.c(composer, rootModifier)
                    val nodeFactory = A0.i.b
                    composer.c0()
                    // When inserting, a new layout node is created. Otherwise the existing node is
                    // reused and its properties are updated below.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = A0.i.e
                    P.d.M(setMeasurePolicy, composer, rootPolicy)
                    val setLocals = A0.i.d
                    P.d.M(setLocals, composer, rootLocals)
                    val setKeyHash = A0.i.f
                    // The composite key hash is written only on insertion or when it differs from
                    // the stored one.
                    if (composer.O || composer.N() != rootKeyHash) {
                        p3.c_2.n(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    val setModifier = A0.i.c
                    P.d.M(setModifier, composer, rootMaterialized)
                    composer.Y(1730157196)
                    val session = navigator
                    val sessionChanged = composer.i(session)
                    var startEffect = composer.N()
                    // The start effect is rebuilt whenever the session instance changes, so it
                    // never keeps running against a stale session.
                    if (sessionChanged || startEffect === empty) {
                        startEffect = SessionStartEffect(session, null)
                        composer.i0(startEffect)
                    }
                    composer.r(false)
                    P.I_2.d(startEffect as Function2<Any?, Any?, Any?>, composer, Unit)
                    // Back handling is off on the Welcome, Unlock and Home screens, and on for
                    // every other screen.
                    val backEnabled = !setOf(Screen.Welcome, Screen.Unlock, Screen.Home).contains(session.currentScreen())
                    composer.Y(1730172866)
                    // The back callback captures both the session and the vault, so a change to
                    // either recreates it.
                    val backKeysChanged = composer.i(session) or composer.i(actions)
                    var onBack = composer.N()
                    if (backKeysChanged || onBack === empty) {
                        onBack = VaultAction(session, actions, 0)
                        composer.i0(onBack)
                    }
                    composer.r(false)
                    O6.a_2.a(backEnabled, onBack as Function0<Unit>, composer, 0)
                    // The scan screen replaces the whole column, including the screen body and the
                    // bottom bar.
                    if (session.currentScreen() == Screen.Scan) {
                        composer.Y(2096349410)
                        composer.Y(1730193576)
                        val resultChanged = composer.i(session)
                        var onScanResult = composer.N()
                        if (resultChanged || onScanResult === empty) {
                            onScanResult = ScanResultHandler(session, 0)
                            composer.i0(onScanResult)
                        }
                        composer.r(false)
                        composer.Y(1730258010)
                        val closeChanged = composer.i(session)
                        var onScanClose = composer.N()
                        if (closeChanged || onScanClose === empty) {
                            onScanClose = SessionAction(session, 0)
                            composer.i0(onScanClose)
                        }
                        composer.r(false)
                        WalletScreens.ScanScreen(
                            onScanResult as Function1<Any?, Unit>,
                            onScanClose as Function0<Unit>,
                            composer,
                            0,
                        )
                        composer.r(false)
                    } else {
                        composer.Y(1730268760)
                        val columnPolicy = y.s_2.a(y.j_2.c, b0.b_2.o0, composer, 0)
                        val columnKeyHash = composer.P_3
                        val columnLocals = composer.n()
                        val columnMaterialized = b0.a_2.c(composer, fillMaxSize)
                        composer.c0()
                        if (composer.O) {
                            composer.m(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        P.d.M(setMeasurePolicy, composer, columnPolicy)
                        P.d.M(setLocals, composer, columnLocals)
                        if (composer.O || composer.N() != columnKeyHash) {
                            p3.c_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        P.d.M(setModifier, composer, columnMaterialized)
                        // Each screen, and each asset on the detail screen, keeps its own scroll state.
                        val scrollKey = session.currentScreen().name +
                            if (session.currentScreen() == Screen.AssetDetail) ":" + session.assetId() else ""
                        // Scroll states live in the session and are created at position 0 the
                        // first time a key is seen. They survive recompositions and moves between
                        // screens. On the detail screen each asset id gets its own key, for
                        // example "AssetDetail:42".
                        val scrollState = session.scrollStates.getOrPut(scrollKey) { t.y0_2(0) }
                        // The screen body is built once here and then placed either inside the
                        // refresh container or inside a plain box.
                        val screenContent = X.e_2.b(1819994509, ScreenBody(session, scrollState, actions, 0), composer)
                        // Only Home and History support pull-to-refresh. The callback triggers the
                        // session's refresh action.
                        if (setOf(Screen.Home, Screen.History).contains(session.currentScreen())) {
                            composer.Y(-615292290)
                            val refreshing = session.refreshing.value
                            composer.Y(-1682404617)
                            val refreshChanged = composer.i(session)
                            var onRefresh = composer.N()
                            if (refreshChanged || onRefresh === empty) {
                                onRefresh = SessionAction(session, 1)
                                composer.i0(onRefresh)
                            }
                            composer.r(false)
                            N.i.a(
                                refreshing,
                                onRefresh as Function0<Unit>,
                                y.v_2.a(),
                                null,
                                null,
                                null,
                                X.e_2.b(-1020513831, ContentSlot(screenContent, 1), composer),
                                composer,
                                1572864,
                            )
                            composer.r(false)
                        } else {
                            composer.Y(-613014534)
                            val weighted = y.v_2.a()
                            val bodyPolicy = y.n_2.e(topStart, false)
                            val bodyKeyHash = composer.P_3
                            val bodyLocals = composer.n()
                            val bodyMaterialized = b0.a_2.c(composer, weighted)
                            composer.c0()
                            if (composer.O) {
                                composer.m(nodeFactory)
                            } else {
                                composer.l0()
                            }
                            P.d.M(setMeasurePolicy, composer, bodyPolicy)
                            P.d.M(setLocals, composer, bodyLocals)
                            if (composer.O || composer.N() != bodyKeyHash) {
                                p3.c_2.n(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                            }
                            P.d.M(setModifier, composer, bodyMaterialized)
                            // The screen body is emitted inside the weighted box, and the box and
                            // its group are closed right after.
                            screenContent.invoke(composer, 6)
                            composer.r(true)
                            composer.r(false)
                        }
                        composer.Y(-1682340264)
                        // The bottom bar appears only on navigation screens, and only while the
                        // session has not hidden it.
                        if (WalletUi.navScreens.contains(session.currentScreen()) && !session.navHidden.value) {
                            val current = session.currentScreen()
                            val sidePadding = 22f
                            WalletUi.BottomBar(
                                session,
                                current,
                                androidx.compose.foundation.layout.c_2.j(b0.n_2.e, sidePadding, 0f, sidePadding, 16f, 2),
                                composer,
                                384,
                                0,
                            )
                        }
                        composer.r(false)
                        // Closes the column node and its replaceable group that were opened for
                        // the non-scan branch.
                        composer.r(true)
                        composer.r(false)
                    }
                    // The dialog host is rendered on every screen, including scan, after the
                    // screen content so dialogs draw above it.
                    DialogHost.render(0, composer)
                    composer.r(true)
                }
            }
            else -> {
                // Welcome card branch. It uses the same skip check as the main host.
                if ((changed and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val heroAlignment = b0.b_2.Z
                    val base = b0.n_2.e
                    val heroModifier = androidx.compose.foundation.layout.c_2.j(base, 0f, 0f, 0f, 6f, 7)
                    val heroPolicy = y.n_2.e(heroAlignment, false)
                    val heroKeyHash = composer.P_3
                    val heroLocals = composer.n()
                    val heroMaterialized = b0.a_2.c(composer, heroModifier)
                    val nodeFactory = A0.i.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    P.d.M(A0.i.e, composer, heroPolicy)
                    P.d.M(A0.i.d, composer, heroLocals)
                    val setKeyHash = A0.i.f
                    if (composer.O || composer.N() != heroKeyHash) {
                        p3.c_2.n(heroKeyHash, composer, heroKeyHash, setKeyHash)
                    }
                    P.d.M(A0.i.c, composer, heroMaterialized)
                    // The glow is a 220-unit radial gradient that fades from 28% accent alpha to
                    // the second color, drawn behind the logo.
                    val glowModifier = androidx.compose.foundation.layout.d.i(base, 220f)
                    val accent = WalletUi.accentColor
                    val glowColors = listOf(
                        i0.w_2(i0.w_2.b(0.28f, accent)),
                        i0.w_2(i0.w_2.f),
                    )
                    y.n_2.a(
                        androidx.compose.foundation.a_2.a(
                            glowModifier,
                            i0.M_2(glowColors, null, 9205357640488583168L, Float.POSITIVE_INFINITY),
                            E.e_2.a,
                        ),
                        composer,
                        0,
                    )
                    m9.e_2.a(
                        n8.k_2.W(2131230907, 0, composer),
                        "PULZ",
                        androidx.compose.foundation.layout.d.i(base, 96f),
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        432,
                        120,
                    )
                    // Closes the hero box, so the title and everything after it are laid out as
                    // siblings below it.
                    composer.r(true)
                    val titleWeight = O0.t_2.k0
                    val titleSize = E4.b_2.J(32)
                    val titleSpacing = E4.b_2.J(2)
                    L.u1_2.b(
                        "PULZ",
                        androidx.compose.foundation.layout.d.b(base, 1f),
                        accent,
                        titleSize,
                        titleWeight,
                        null,
                        titleSpacing,
                        U0.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        12783030,
                        0,
                        130384,
                    )
                    val taglineColor = i0.w_2.c
                    val taglineWeight = O0.t_2.i0
                    val taglineSize = E4.b_2.J(17)
                    L.u1_2.b(
                        "Crypto Made Simple",
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.layout.d.b(base, 1f),
                            0f,
                            10f,
                            0f,
                            0f,
                            13,
                        ),
                        taglineColor,
                        taglineSize,
                        taglineWeight,
                        null,
                        0L,
                        U0.g_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200118,
                        0,
                        130512,
                    )
                    WalletUi.Subtitle("Crypto on this phone. Your phrase stays on this device.", composer, 6)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.d(base, 18f))
                    // The test tags "create" and "restore-entry" let UI tests find these entry
                    // buttons.
                    val createModifier = androidx.compose.ui.platform.a_2.a(base, "create")
                    composer.Y(1639274)
                    val session = navigator
                    val createKeysChanged = composer.i(session) or composer.i(actions)
                    var onCreate = composer.N()
                    val empty = P.l_2.a
                    // The create and restore callbacks capture both the session and the vault, and
                    // are rebuilt when either changes.
                    if (createKeysChanged || onCreate === empty) {
                        onCreate = VaultAction(session, actions, 5)
                        composer.i0(onCreate)
                    }
                    composer.r(false)
                    WalletUi.PrimaryButton(54, 4, onCreate as Function0<Unit>, composer, createModifier, "Create wallet", false)
                    y.c_2.b(composer, androidx.compose.foundation.layout.d.d(base, 8f))
                    composer.Y(1670446)
                    val restoreKeysChanged = composer.i(session) or composer.i(actions)
                    var onRestore = composer.N()
                    if (restoreKeysChanged || onRestore === empty) {
                        onRestore = VaultAction(session, actions, 6)
                        composer.i0(onRestore)
                    }
                    composer.r(false)
                    L.J_2.d(
                        onRestore as Function0<Unit>,
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.d.b(base, 1f),
                            "restore-entry",
                        ),
                        false,
                        null,
                        null,
                        null,
                        WelcomeButtonLabels.restore,
                        composer,
                        805306416,
                        508,
                    )
                    // The secondary entry appears only when the vault reports it. Its callback
                    // depends on the session alone.
                    if (actions.showsSecondaryEntry()) {
                        composer.Y(1756039)
                        val secondaryChanged = composer.i(session)
                        var onSecondary = composer.N()
                        if (secondaryChanged || onSecondary === empty) {
                            onSecondary = SessionAction(session, 15)
                            composer.i0(onSecondary)
                        }
                        composer.r(false)
                        L.J_2.d(
                            onSecondary as Function0<Unit>,
                            androidx.compose.foundation.layout.d.b(base, 1f),
                            false,
                            null,
                            null,
                            null,
                            WelcomeButtonLabels.secondary,
                            composer,
                            805306416,
                            508,
                        )
                    }
                }
            }
        }
    }
}
