// Stand-in for Firebase Authentication's GetTokenResult (firebase-auth, not served here): carries the
// ID token of FirebaseUser.getIdToken. Only the members the app calls are here.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
