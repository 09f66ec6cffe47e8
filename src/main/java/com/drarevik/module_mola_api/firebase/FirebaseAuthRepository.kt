/*
 * Wraps Firebase email and password authentication as suspend functions that return Result values
 * instead of throwing. The companion object registers a FirebaseApp built from manifest meta-data
 * and lazily exposes its FirebaseAuth. initializeFirebaseApp must run before firebaseAuth is first
 * read, because the lazy getter looks the app up by name. Each instance method bridges a Play
 * services Task into a coroutine with suspendCoroutine, resuming once from a task listener.
 * Sign-in, sign-up and email change all end in getToken, so their result is a fresh ID token.
 */
package com.drarevik.module_mola_api.firebase

import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAuthRepository {

    companion object {
        /**
         * Serves both as the log tag and as the FirebaseApp name; "[DEFAULT]" is Firebase's
         * default app name, so the app registered here is also the default one.
         */
        private const val TAG = "[DEFAULT]"

        /**
         * The synchronized lazy delegate gives concurrent first readers one shared instance.
         * FirebaseApp.getInstance throws IllegalStateException if no app with this name has been
         * initialized yet.
         */
        val firebaseAuth: FirebaseAuth by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getFirebaseAuthInstance()
        }

        private fun getFirebaseAuthInstance(): FirebaseAuth {
            return FirebaseAuth.getInstance(
                FirebaseApp.getInstance(TAG)
            )
        }

        fun initializeFirebaseApp() {
            val ai = BaseAppInit.mApplication.packageManager
                .getApplicationInfo(
                    BaseAppInit.mApplication.packageName,
                    PackageManager.GET_META_DATA
                )
            val optionsBuilder = FirebaseOptions.Builder()
            // These are the manifest <meta-data> entries of the application, fetched with
            // GET_META_DATA above.
            val metaData = ai.metaData

            val apiKey = metaData["firebaseApiKey"].toString()
            val appId = metaData["firebaseApplicationId"].toString()
            val projectId = metaData["firebaseProjectId"].toString()
            val storageBucket = metaData["firebaseStorageBucket"].toString()

            val options = optionsBuilder.setApiKey(apiKey)
                .setApplicationId(appId)
                .setProjectId(projectId)
                .setStorageBucket(storageBucket)
                .build()
            // Firebase throws IllegalStateException when an app with the same name is already
            // registered, so this call succeeds only once per process.
            FirebaseApp.initializeApp(BaseAppInit.mApplication, options, TAG)
        }
    }

    /**
     * A failed user lookup passes its exception through; a success feeds the user into getToken,
     * so the returned string is an ID token.
     */
    suspend fun getFirebaseToken(email: String, password: String, isLogin: Boolean): Result<String> {
        val userResult = getFirebaseUser(email, password, isLogin)
        if (!userResult.isSuccess) {
            return Result.failure(userResult.exceptionOrNull() ?: Throwable())
        }
        val user = userResult.getOrThrow()
        return getToken(user)
    }

    /**
     * isLogin chooses between signing in to an existing account and creating a new one. On success
     * the user is read from firebaseAuth.currentUser, not from the AuthResult.
     */
    private suspend fun getFirebaseUser(email: String, password: String, isLogin: Boolean): Result<FirebaseUser> =
        suspendCoroutine { continuation ->
            val login: Task<AuthResult> = if (isLogin) {
                firebaseAuth.signInWithEmailAndPassword(email, password)
            } else {
                firebaseAuth.createUserWithEmailAndPassword(email, password)
            }
            login.addOnCompleteListener {
                if (it.isSuccessful) {
                    LogUtils.d(TAG, "createUserWithEmail:success")
                    val unTypeUser: FirebaseUser? = firebaseAuth.currentUser
                    if (unTypeUser != null)
                        continuation.resume(Result.success(unTypeUser))
                    else
                        continuation.resume(Result.failure(Throwable("loginWith success, but return null")))
                } else {
                    val e = it.exception
                    Log.w(TAG, "createUserWithEmail:failure", e)
                    if (e != null)
                        continuation.resume(Result.failure(e))
                    else
                        continuation.resume(Result.failure(Throwable("loginWith failure")))
                }
            }
        }

    /**
     * getIdToken(true) forces a refresh from the server rather than returning a cached token. Only
     * one of the two listeners fires, so the continuation resumes once.
     */
    private suspend fun getToken(firebaseUser: FirebaseUser): Result<String> = suspendCoroutine { continuation ->
        firebaseUser.getIdToken(true)
            .addOnSuccessListener {
                val tokenString: String? = it.token
                if (tokenString != null)
                    continuation.resume(Result.success(tokenString))
                else
                    continuation.resume(Result.failure(Throwable("getToken success, but return null")))
            }.addOnFailureListener {
                continuation.resume(Result.failure(it))
            }
    }

    /**
     * The task carries no value, so success returns the email that was passed in.
     */
    suspend fun sendPasswordResetEmail(email: String): Result<String> = suspendCoroutine { continuation ->
        val auth: Task<Void> = firebaseAuth.sendPasswordResetEmail(email)
        auth.addOnSuccessListener {
            continuation.resume(Result.success(email))
        }.addOnFailureListener {
            continuation.resume(Result.failure(it))
        }
    }

    suspend fun updateEmailGetToken(email: String): Result<String> {
        val userResult = updateEmail(email)
        if (!userResult.isSuccess) {
            return Result.failure(userResult.exceptionOrNull() ?: Throwable())
        }
        val changedFirebaseUser = userResult.getOrThrow()
        return getToken(changedFirebaseUser)
    }

    /**
     * Fails at once without calling Firebase when nobody is signed in. After a successful update,
     * currentUser is read again so the token comes from the updated account.
     */
    private suspend fun updateEmail(email: String): Result<FirebaseUser> =
        suspendCoroutine { continuation ->
            val currentUser = firebaseAuth.currentUser
            if (currentUser != null) {
                currentUser.updateEmail(email)
                    ?.addOnSuccessListener {
                        val changedFirebaseUser = firebaseAuth.currentUser!!
                        continuation.resume(Result.success(changedFirebaseUser))
                    }
                    ?.addOnFailureListener {
                        continuation.resume(Result.failure(it))
                    }
            } else {
                continuation.resume(Result.failure(Throwable("updateEmail failure, no current user")))
            }
        }

    /**
     * Reauthenticates the signed-in user with the account's own email and the given password.
     * Success yields that email, or "" when the account has none.
     */
    suspend fun verifyPwd(password: String): Result<String> = suspendCoroutine { continuation ->
        val currentUser = firebaseAuth.currentUser
        if (currentUser != null) {
            val credential = EmailAuthProvider.getCredential(currentUser.email ?: "", password)
            currentUser.reauthenticate(credential).addOnSuccessListener {
                val email = currentUser.email
                continuation.resume(Result.success(email ?: ""))
            }.addOnFailureListener {
                continuation.resume(Result.failure(it))
            }
        } else {
            continuation.resume(Result.failure(Throwable("verifyPwd failure, no current user")))
        }
    }
}
