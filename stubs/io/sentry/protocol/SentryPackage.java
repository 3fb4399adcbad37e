// Stand-in for Sentry's package record: a name and a version, equal by value.
package io.sentry.protocol;

import java.util.Objects;

public final class SentryPackage {
    public final String name;
    public final String version;

    public SentryPackage(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SentryPackage && name.equals(((SentryPackage) o).name)
                && version.equals(((SentryPackage) o).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
