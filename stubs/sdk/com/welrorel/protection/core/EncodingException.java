// Stand-in for the Welrorel protection SDK's unchecked failure of the text codec.
package com.welrorel.protection.core;

public final class EncodingException extends RuntimeException {
    public EncodingException(Throwable cause) {
        super(cause);
    }
}
