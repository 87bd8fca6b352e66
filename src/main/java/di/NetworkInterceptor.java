/*
 * An OkHttp Authenticator that keeps a Koin scope and a string from its constructor. On each
 * authentication challenge it passes them, with the route and the failed response, to a
 * network-module lambda and returns that lambda's Request.
 */
package di;

import com.valtatix.android.internal.common.di.CoreNetworkModuleKt$coreAndroidNetworkModule$1$6;

import org.koin.core.scope.Scope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Authenticator;
import okhttp3.Route;

public final class NetworkInterceptor implements Authenticator {
    public final Scope $packageName;
    public final String value;

    public NetworkInterceptor(Scope scope, String str) {
        this.value = str;
        this.$packageName = scope;
    }

    @Override // okhttp3.Authenticator
    public final Request authenticate(Route chain, Response installedPackages) {
        // The lambda takes the stored string first, then the scope, then the route and the
        // response, which is not the order the fields are declared in.
        return CoreNetworkModuleKt$coreAndroidNetworkModule$1$6.invoke$lambda$1(this.value, this.$packageName, chain, installedPackages);
    }
}
