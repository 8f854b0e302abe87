/*
 * Carries ad-related app settings in final fields, copied in one step from a Builder whose public
 * fields the caller fills first.
 */
package app.config;

public class AdConfig {
    public final String appId;
    public final String appName;
    public final String[] channels;
    public final String userAgent;
    public final String region;

    public AdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        // The array reference is shared with the builder, not copied, so later edits to its
        // elements show through here.
        this.channels = builder.channels;
        this.userAgent = builder.userAgent;
        this.region = builder.region;
    }

    public static class Builder {
        public String appId;
        public String appName;
        public String[] channels;
        public String userAgent;
        public String region;
        public String privacyUrl;
    }
}
