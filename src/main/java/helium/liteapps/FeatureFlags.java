/*
 * Three build switches, each parsed from the literal "false", so all are false constants.
 */
package helium.liteapps;

public final class FeatureFlags {
    public static final boolean isAdsEnabled = Boolean.parseBoolean("false");
    public static final boolean isBetaBuild = Boolean.parseBoolean("false");
    public static final boolean isLiteMode = Boolean.parseBoolean("false");
}
