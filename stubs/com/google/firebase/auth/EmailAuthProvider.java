// Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth, not served here): builds the
// email/password credential. Only the members the app calls are here.
package com.google.firebase.auth;

public class EmailAuthProvider {
    private EmailAuthProvider() {}

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
