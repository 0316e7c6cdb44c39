// Stand-in for the Welrorel protection SDK's device-info collector input: the caller's checks and token.
package com.welrorel.protection.info;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;

public final class CollectorInput {
    public Checks checks;
    public String token;

    public static final class Checks {
        public Supplier<Result<Boolean, Exception>> threatCheck;
        public Supplier<Result<Boolean, Exception>> deviceCheck;
        public Supplier<Result<Boolean, Exception>> environmentCheck;
    }
}
