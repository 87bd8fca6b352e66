/*
 * A Moshi JsonAdapter.Factory that passes every create request's type, annotations and Moshi
 * instance unchanged to a common-module lambda and returns that lambda's adapter.
 */
package di;

import com.valtatix.android.internal.common.di.CoreCommonModuleKt$coreCommonModule$1$2;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Set;

public final class MoshiAdapterFactory implements JsonAdapter.Factory {
    @Override // com.squareup.moshi.JsonAdapter.Factory
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        return CoreCommonModuleKt$coreCommonModule$1$2.invoke$lambda$0(type, annotations, moshi);
    }
}
