// Stand-in for the anti-addiction service kit: which limits the kit applies, kept as given.
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    public final boolean paymentLimit;
    public final boolean onLineTimeLimit;

    AntiAddictionFunctionConfig(Builder builder) {
        this.paymentLimit = builder.paymentLimit;
        this.onLineTimeLimit = builder.onLineTimeLimit;
    }

    public static class Builder {
        private boolean paymentLimit;
        private boolean onLineTimeLimit;

        public Builder enablePaymentLimit(boolean enable) {
            this.paymentLimit = enable;
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            this.onLineTimeLimit = enable;
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig(this);
        }
    }
}
