// Stand-in for Google Play measurement's service object: its logger writes to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfr {
    private final Logger logger = new Logger();

    public Logger zzay() {
        return logger;
    }

    public static final class Logger {
        public Level zzd() {
            return new Level(Log.DEBUG);
        }

        public Level zzj() {
            return new Level(Log.INFO);
        }

        public Level zzk() {
            return new Level(Log.WARN);
        }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "Measurement", message);
        }
    }
}
