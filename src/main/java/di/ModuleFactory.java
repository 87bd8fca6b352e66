package di;

import com.valtatix.android.internal.common.di.AppKitModuleKt$appKitModule$1$2;
import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$4;

import inject.InjectionScope;

import network.HttpResponse;
import network.ModuleProvider;

import pipeline.CallChain;

/**
 * One provider class serves two modules. The kind value picks which lambda builds the response,
 * and scope is passed to it unchanged.
 */
public final class ModuleFactory implements ModuleProvider {
    public final int kind;
    public final InjectionScope scope;

    public ModuleFactory(InjectionScope scope, int p) {
        this.kind = p;
        this.scope = scope;
    }

    @Override // network.ModuleProvider
    public final HttpResponse create(CallChain moduleSpec) {
        // kind 0 selects the AppKit module lambda, any other value the core network one
        switch (kind) {
            case 0:
                return AppKitModuleKt$appKitModule$1$2.invoke$lambda$0(scope, moduleSpec);
            default:
                return CoreNetworkModuleKt$coreAndroidNetworkModule$1$4.invoke$lambda$0(scope, moduleSpec);
        }
    }
}
