// Stand-in for Firebase Authentication's AuthResult (firebase-auth, not served here): the result type of
// a sign-in task; the app reads the user from FirebaseAuth.getCurrentUser instead.
package com.google.firebase.auth;

public interface AuthResult {
}
