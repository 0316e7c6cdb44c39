// Stand-in for the Welrorel protection SDK's token: its text.
package com.welrorel.protection.model;

public final class Token {
    public final String text;

    public Token(String text) {
        this.text = text;
    }
}
