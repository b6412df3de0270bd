/*
 * Holds the immutable answer of a password check: whether something exists, whether a password is
 * required, and a token. The constructor throws if the token is null, so any instance built
 * through it returns a non-null token.
 */
package app.account.profile;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCheckResult {
    public final boolean exists;
    public final boolean needPassword;
    public final String token;

    public PasswordCheckResult(boolean exists, boolean needPassword, String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.exists = exists;
        this.needPassword = needPassword;
        this.token = token;
    }

    public final boolean getExists() {
        return this.exists;
    }

    public final boolean getNeedPassword() {
        return this.needPassword;
    }

    public final String getToken() {
        return this.token;
    }
}
