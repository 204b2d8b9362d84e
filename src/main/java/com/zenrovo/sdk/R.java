package com.zenrovo.sdk;

public final class R {
    private R() {
    }
}
