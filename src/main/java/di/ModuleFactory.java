/*
 * An OkHttp interceptor whose behaviour is chosen by an integer passed to the constructor. It
 * hands each intercepted chain, together with the stored Koin scope, to one of two module lambdas
 * and returns that lambda's Response unchanged. The kind value is never checked against a set of
 * allowed values.
 */
package di;

import com.valtatix.android.internal.common.di.AppKitModuleKt$appKitModule$1$2;
import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$4;

import org.koin.core.scope.Scope;

import okhttp3.Response;
import okhttp3.Interceptor;

import okhttp3.Interceptor.Chain;

public final class ModuleFactory implements Interceptor {
    public final int kind;
    public final Scope scope;

    public ModuleFactory(Scope scope, int p) {
        this.kind = p;
        this.scope = scope;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Chain moduleSpec) {
        // kind 0 selects the AppKit module lambda, any other value the core network one
        switch (kind) {
            case 0:
                return AppKitModuleKt$appKitModule$1$2.invoke$lambda$0(scope, moduleSpec);
            default:
                return CoreNetworkModuleKt$coreAndroidNetworkModule$1$4.invoke$lambda$0(scope, moduleSpec);
        }
    }
}
