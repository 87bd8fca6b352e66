/*
 * Holds the device's current UTC offset in minutes and a lowercase language-country tag. refresh
 * recomputes both, and the getters call requireInitialized before returning them.
 */
package app.analytics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleInfo extends Component {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean refresh() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit tmp = TimeUnit.MINUTES;
        int field = calendar.get(Calendar.ZONE_OFFSET);
        // Zone and daylight offsets in milliseconds are summed and converted to minutes: 3,600,000
        // + 3,600,000 = 7,200,000 ms gives 120.
        this.offsetMinutes = tmp.convert(field + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // An empty country still yields a trailing dash, as in "en-".
        String localeTagFmt = lang + "-" + country;
        this.localeTag = localeTagFmt;
        return false;
    }

    public final long getOffsetMinutes() {
        requireInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        requireInitialized();
        return this.localeTag;
    }

    public LocaleInfo(AppHost host) {
        super(host);
    }
}
