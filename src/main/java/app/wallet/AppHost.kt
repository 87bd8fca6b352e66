package app.wallet

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.credentials.CredentialProvider
import app.swap.DeletionReceipt
import app.swap.DeletionStage
import com.google.android.gms.common.wrappers.InstantApps
import androidx.credentials.CredentialProviderFrameworkImpl
/* The DataTransport graph's classes (see buildGraph below):
import binding.ContextBinding
import cache.CachedProvider
import checks.Guards
import com.google.firebase.messaging.g_2
import dispatch.SchedulerFactory
import app.runtime.TaggedHolder
import instance.ContextInstance
import model.Marker
import shared.InitializerFactory
import shared.TaggedFactory
import support.StorageUtil
import app.analytics.TaggedDelegate
import transport.ExecutorFactory
import transport.RuntimeComponent
import upload.UploadSetup
import util.MathUtil
*/

class AppHost() {
    var context: Context? = null

    constructor(context: Context, tag: Short) : this() {
        this.context = context
    }

    // Mode 6 keeps the given context; every other mode stores the application context.
    constructor(context: Context, mode: Int) : this() {
        when (mode) {
            2 -> {
                checkNotNull(context)
                val applicationContext = context.applicationContext
                checkNotNull(applicationContext)
                this.context = applicationContext
            }
            4 -> this.context = context.applicationContext
            6 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    /*
     * Firebase DataTransport's runtime graph (DaggerTransportRuntimeComponent, merged in here by R8).
     * Nothing calls it, and its providers (TaggedHolder, the obfuscated g_2 factories, SchedulerFactory,
     * UploadSetup ...) are R8 merges of a dozen libraries that don't compile, so it is left out.
    fun buildGraph(): RuntimeComponent {
        val a1 = this.context
        // Every provider below is built from this context, so the graph cannot be assembled
        // without it.
        checkNotNull(a1) { Context::class.java.canonicalName + " must be set" }
        val obj = RuntimeComponent()
        // The executor and registry are wrapped in caching providers, so each yields one shared
        // instance per graph.
        obj.executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE)
        val s = ContextInstance(a1)
        obj.contextProvider = s
        val shellPublicKeySigner = StorageUtil(s, 12)
        obj.registryProvider = CachedProvider.of(TaggedFactory(20, s, shellPublicKeySigner))
        obj.schemaBinding = ContextBinding(s, 23)
        val delegateProvider = CachedProvider.of(TaggedDelegate(s, 27))
        val provider = obj.schemaBinding
        // This store provider is reused as store, guard and metrics store below, so all of them
        // share one cached instance.
        val provider2 = CachedProvider.of(TaggedHolder(22, provider, delegateProvider))
        obj.storeProvider = provider2
        val marker = Marker(23, 0.toByte())
        val workScheduler = g_2(s, provider2, marker, 27)
        val provider5 = obj.executorProvider
        val provider6 = obj.registryProvider
        val shellPublicKeySigner2 = SchedulerFactory(provider5, provider6, workScheduler, provider2, provider2, 12)
        val f1 = UploadSetup(0)
        f1.context = s
        f1.registry = provider6
        f1.store = provider2
        f1.scheduler = workScheduler
        f1.executor = provider5
        f1.guard = provider2
        f1.metricsStore = provider2
        val shellPublicKeySigner3 = InitializerFactory(provider5, provider2, workScheduler, provider2)
        // The runtime provider needs the executor, registry and store providers already set on the
        // component, so it is built last.
        obj.runtimeProvider = CachedProvider.of(g_2(shellPublicKeySigner2, f1, shellPublicKeySigner3, 20))
        return obj
    }
     */

    fun findCredentialProvider(): CredentialProvider? {
        val a1 = this.context
        val obj = a1!!

        val packageManager = obj.packageManager
        // GET_META_DATA is required; without it serviceInfo.metaData is null and no provider class
        // name is found.
        val packageInfo = packageManager.getPackageInfo(obj.packageName, PackageManager.GET_META_DATA or PackageManager.GET_SERVICES)

        val names = mutableListOf<String>()
        for (serviceInfo in packageInfo.services ?: emptyArray()) {
            val key = serviceInfo.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
            if (key != null) names += key
        }

        var active: CredentialProvider? = null
        for (name in names.toList()) {
            // A class that cannot be loaded, lacks a Context constructor, is not a
            // CredentialProvider or reports unavailable is skipped.
            val candidate = runCatching {
                (Class.forName(name)
                    .getConstructor(Context::class.java)
                    .newInstance(obj) as CredentialProvider)
                    .takeIf { it.isAvailableOnDevice() }
            }.getOrNull() ?: continue

            if (active == null) {
                active = candidate
            } else {
                // More than one available provider counts as none.
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                return null
            }
        }

        // Null when no declared provider is available; otherwise the single available one.
        return active
    }

    fun saveDeletionReceipt(receipt: DeletionReceipt) {
        val a1 = this.context
        // commit() writes synchronously and reports success, unlike apply(), so a failed write is
        // raised here.
        val committed = a1!!.getSharedPreferences("pulzz-deletion", 0)
            .edit().putString(
                "receipt",
                listOf("1", receipt.requestId, receipt.token, receipt.stage.name, receipt.createdAt.toString()).joinToString("|")
            ).commit()
        check(committed) { "the deletion receipt was not written" }
    }

    fun getPackageInfo2(i1: Int, s: String): PackageInfo {
        return this.context!!.packageManager.getPackageInfo(s, i1)
    }

    fun isCallerInstantApp(): Boolean {
        val a1 = this.context!!

        // A call from this same process checks this app itself instead of looking up the caller's
        // package.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(a1)
        }
        val packageManager: PackageManager = a1.packageManager
        val nameForUid: String? = packageManager.getNameForUid(Binder.getCallingUid())
        // An unknown uid yields no package name and is treated as not an instant app.
        return nameForUid?.let { packageManager.isInstantApp(it) } ?: false
    }

    fun getAppInfo(i1: Int, s: String): ApplicationInfo {
        return this.context!!.packageManager.getApplicationInfo(s, i1)
    }

    companion object {

        fun selectProvider(host: AppHost): CredentialProvider? {
            return when {
                // On API 34 and above the platform provider wins if available; otherwise the
                // declared providers are searched.
                Build.VERSION.SDK_INT >= 34 -> CredentialProviderFrameworkImpl(host.context!!)
                    .takeIf { it.isAvailableOnDevice() } ?: host.findCredentialProvider()
                Build.VERSION.SDK_INT <= 33 -> host.findCredentialProvider()
                else -> null
            }
        }
    }
}
