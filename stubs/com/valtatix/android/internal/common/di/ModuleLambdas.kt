// Stands in for the wallet-connection SDK's Koin module lambdas (AppKit, core network and core common
// modules) that di.ModuleFactory, di.NetworkInterceptor and di.MoshiAdapterFactory hand on to.
// The SDK's relay and its own headers/auth/JSON types are not here: plain stand-ins.
package com.valtatix.android.internal.common.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.scope.Scope

/** AppKit module's interceptor: passes the request on. */
object `AppKitModuleKt$appKitModule$1$2` {
    @JvmStatic
    fun `invoke$lambda$0`(scope: Scope, chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Core network module's interceptor: passes the request on. */
object `CoreNetworkModuleKt$coreAndroidNetworkModule$1$4` {
    @JvmStatic
    fun `invoke$lambda$0`(scope: Scope, chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Core network module's authenticator: the relay's sign-in is not here, so no retry is offered. */
object `CoreNetworkModuleKt$coreAndroidNetworkModule$1$6` {
    @JvmStatic
    fun `invoke$lambda$1`(serverUrl: String, scope: Scope, route: Route?, response: Response): Request? = null
}

/** Core common module's adapter factory: the SDK's own JSON types are not here, so no adapter. */
object `CoreCommonModuleKt$coreCommonModule$1$2` {
    @JvmStatic
    fun `invoke$lambda$0`(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
