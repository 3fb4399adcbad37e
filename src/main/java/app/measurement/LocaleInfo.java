/*
 * Captures on initialization the default time zone's current offset in minutes and a lowercase
 * language-country tag from the default locale. Both getters call checkInitialized before
 * returning the stored value.
 */
package app.measurement;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import text.Strings;

public final class LocaleInfo extends BaseInfo {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean onInitialize() {
        final Calendar calendar = Calendar.getInstance();
        // ZONE_OFFSET and DST_OFFSET are in milliseconds. For example, 3600000 +
        // 3600000 = 7200000 ms, which gives 120 minutes.
        this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        final Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result the same whatever the default locale's
        // case rules are.
        this.localeTag = Strings.join(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getTimezoneOffset() {
        this.checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        this.checkInitialized();
        return this.localeTag;
    }

    protected LocaleInfo() {
        super(null);
    }
}
