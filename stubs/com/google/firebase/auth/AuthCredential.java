// Stand-in for Firebase Authentication's AuthCredential (firebase-auth, not served here): an email and
// password pair for FirebaseUser.reauthenticate.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
