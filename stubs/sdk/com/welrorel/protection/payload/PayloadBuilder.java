// Stand-in for the Welrorel protection SDK's payload builder; it builds through the bundled TokenBuilder.
package com.welrorel.protection.payload;

import com.welrorel.protection.i.TokenBuilder;

public final class PayloadBuilder {
    private final TokenBuilder builder = TokenBuilder.create();

    private PayloadBuilder() {}

    public static PayloadBuilder create() {
        return new PayloadBuilder();
    }

    public PayloadBuilder putData(String data) {
        return add(data);
    }

    public PayloadBuilder putSource(String source) {
        return add(source);
    }

    public PayloadBuilder add(String value) {
        builder.addString(value);
        return this;
    }

    /** Adds a built payload as one nested value. */
    public PayloadBuilder add(c.e.d.BuildConfig payload) {
        builder.addToken(payload);
        return this;
    }

    public c.e.d.BuildConfig build() {
        return builder.build();
    }
}
