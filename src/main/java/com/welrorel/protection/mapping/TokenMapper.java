/*
 * Turns a ProtectionException and a byte blob into a Token. The Token's string is a built payload
 * holding the encoded blob as data, a nested payload of the exception's encoded kind and detail,
 * and the encoded token source.
 */
package com.welrorel.protection.mapping;

import com.welrorel.protection.codec.ByteEncoder;
import com.welrorel.protection.encoding.DetailEncoder;
import com.welrorel.protection.encoding.KindEncoder;
import com.welrorel.protection.encoding.SourceEncoder;
import com.welrorel.protection.functional.BiMapper;
import com.welrorel.protection.model.Token;
import com.welrorel.protection.payload.PayloadBuilder;
import com.welrorel.protection.i.ProtectionException;
import com.welrorel.protection.source.TokenSource;

public final class TokenMapper implements BiMapper<ProtectionException, byte[], Token> {

    private final TokenSource tokenSource;

    public TokenMapper(TokenSource tokenSource) {
        this.tokenSource = tokenSource;
    }

    @Override
    public Token apply(final ProtectionException e, final byte[] blob) {
        // The inner payload is built first and added as a single element, keeping kind and detail
        // grouped apart from the data and source; e is dereferenced, so it must not be null.
        return new Token(
                PayloadBuilder.create()
                        .putData(ByteEncoder.encode(blob))

                        .add(PayloadBuilder.create()
                                .add(KindEncoder.encode(e.kind))
                                .add(DetailEncoder.encode(e.detail))
                                .build())

                        .putSource(SourceEncoder.encode(tokenSource))
                        .build()
                        .toString());
    }
}
