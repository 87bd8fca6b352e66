package di;

import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$6;

import inject.InjectionScope;

import network.FocusView;
import network.HttpResponse;
import network.RequestInterceptor;
import network.Step;

/**
 * Keeps a string and a scope from construction and passes them, with each chain, to the core
 * network lambda.
 */
public final class NetworkInterceptor implements RequestInterceptor {
    public final InjectionScope $packageName;
    public final String value;

    public NetworkInterceptor(InjectionScope scope, String str) {
        this.value = str;
        this.$packageName = scope;
    }

    @Override // network.RequestInterceptor
    public final FocusView intercept(Step chain, HttpResponse installedPackages) {
        // The lambda takes the string first and the scope second, the reverse of the constructor's
        // order.
        return CoreNetworkModuleKt$coreAndroidNetworkModule$1$6.invoke$lambda$1(this.value, this.$packageName, chain, installedPackages);
    }
}
