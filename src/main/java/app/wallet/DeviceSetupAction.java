/*
 * Captures eleven strings, a DeviceConfig and a flags value, and replays them as one
 * TokenCatalog.swapDetails call when invoked with a Composer and an int.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeviceSetupAction implements Function2 {
    public final String name;
    public final String address;
    public final String host;
    public final int flags;
    public final String port;
    public final String token;
    public final String userAgent;
    public final String locale;
    public final String region;
    public final String version;
    public final String build;
    public final DeviceConfig config;
    public final String channel;

    /**
     * Parameters map to fields by position. Note that str11 goes to channel, which swapDetails
     * receives after build and before config, so the call order differs from the field declaration
     * order.
     */
    public DeviceSetupAction(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, DeviceConfig deviceConfig, int i) {
        this.name = str;
        this.address = str2;
        this.host = str3;
        this.port = str4;
        this.token = str5;
        this.userAgent = str6;
        this.locale = str7;
        this.region = str8;
        this.version = str9;
        this.build = str10;
        this.channel = str11;
        this.config = deviceConfig;
        this.flags = i;
    }

    /**
     * Sets bit 0 of flags before updateChangedFlags, so 8 becomes 9. The int argument is read and
     * ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        TokenCatalog.swapDetails(this.name, this.address, this.host, this.port, this.token, this.userAgent, this.locale, this.region, this.version, this.build, this.channel, this.config, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
