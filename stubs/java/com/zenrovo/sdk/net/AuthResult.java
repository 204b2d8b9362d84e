// Stand-in for the beauty SDK's licence-reply model (com.zenrovo.sdk.net.AuthResult), which is not served.
package com.zenrovo.sdk.net;

public class AuthResult {
    private AuthResultData data;

    public AuthResultData getData() {
        return data;
    }
}
