// Stand-in for Firebase Remote Config's settings and their builder.
package com.google.firebase.remoteconfig;

/**
 * Holds only the fetch interval, which k never reads.
 */
public class p {
    final long minimumFetchIntervalInSeconds;

    p(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static class b_2 {
        private long minimumFetchIntervalInSeconds = 43200;

        public b_2 d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public p c() {
            return new p(minimumFetchIntervalInSeconds);
        }
    }
}
