// Stands in for AndroidX Emoji2 (androidx.emoji2:emoji2, on Google's Maven repository only): the
// metadata-loading types that app/work/TaskRunner kind 0 (EmojiCompatInitializer's background loader)
// calls. The host has no downloadable-font provider, so no emoji font is ever loaded.
package androidx.emoji2.text

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor

open class EmojiCompat {
    abstract class MetadataRepoLoaderCallback {
        abstract fun onLoaded(metadataRepo: MetadataRepo)
        abstract fun onFailed(throwable: Throwable?)
    }

    fun interface MetadataRepoLoader {
        fun load(loaderCallback: MetadataRepoLoaderCallback)
    }
}

/** The loaded emoji metadata (nothing is ever loaded here). */
class MetadataRepo

class FontRequestEmojiCompatConfig(val metadataRepoLoader: FontRequestMetadataLoader) {
    /** Loads the font through the provider on [mExecutor]; the host has none, so loading fails. */
    class FontRequestMetadataLoader : EmojiCompat.MetadataRepoLoader {
        @JvmField val mLock = Any()
        @JvmField var mExecutor: Executor? = null

        override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
            loaderCallback.onFailed(RuntimeException("EmojiCompat font provider not available on this device."))
        }
    }
}

object DefaultEmojiCompatConfig {
    /** A config for the system's emoji font provider, or null when no provider answers the font action. */
    @JvmStatic
    fun create(context: Context): FontRequestEmojiCompatConfig? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        // Any answering provider counts here; the library accepts only a system app's provider and
        // builds its font request from it.
        return if (providers.isEmpty()) null else FontRequestEmojiCompatConfig(FontRequestEmojiCompatConfig.FontRequestMetadataLoader())
    }
}

class EmojiCompatInitializer {
    /** Loads the default emoji config on a background executor (app/work/TaskRunner kind 0 is its body). */
    class BackgroundDefaultLoader(context: Context) {
        @JvmField val mContext: Context = context.applicationContext
    }
}
