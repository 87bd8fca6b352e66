// Stands in for Play services measurement's filter-evaluation component (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: the owner of app.analytics.FilterState,
// whose host FilterState reads the settings from.
package app.analytics;

public final class ConfigHolder extends Component {
    public ConfigHolder(AppHost host) {
        super(host);
    }

    @Override
    public boolean refresh() {
        return false;
    }
}
