// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, not served here): the user signed
// in by the FirebaseAuth stand-in, holding the ID token the replacement server gave.
// Only the members the app calls are here.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private volatile String idToken;

    FirebaseUser(String uid, String email, String idToken) {
        this.uid = uid;
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    /** The token from the latest sign-in of this user. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    /** Checks the credential's password against the replacement server, as a sign-in does. */
    public Task<Void> reauthenticate(AuthCredential credential) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseAuth.runInBackground(() -> {
            try {
                JSONObject user = FirebaseAuth.signIn(credential.email, credential.password);
                if (!uid.equals(user.getString("uid"))) {
                    throw new FirebaseException("The supplied credentials do not correspond to the previously signed in user.");
                }
                idToken = user.getString("idToken");
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** The email is kept by the replacement server; this stand-in changes none. */
    public Task<Void> updateEmail(String email) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new FirebaseException("Changing the email is not available in this sign-in stand-in."));
        return source.getTask();
    }
}
