/*
 * Maps each live room role to its server number and offers checks for single roles.
 */
package app.module.alpha.role;

/**
 * The role of the current user in a live room. getRole() is the number the live server sends for
 * it (0 is the telrorio, the room's host).
 */
public enum UserRole {
    UNKNOWN(-1),
    TELRORIO(0),
    ADMIN(1),
    SUPER_ADMIN(2),
    AUDIENCE(3);

    public final int role;

    UserRole(int role) {
        this.role = role;
    }

    public final int getRole() {
        return this.role;
    }

    public final boolean isTelrorio() {
        return this == TELRORIO;
    }

    public final boolean isSuperUser() {
        return this == SUPER_ADMIN;
    }

    /**
     * Gives the same answer as isSuperUser.
     */
    public final boolean isSuperAdmin() {
        return isSuperUser();
    }

    /** A plain viewer: neither the host nor one of the room's admins. */
    public final boolean isNormalUser() {
        // UNKNOWN is not a plain viewer either: only AUDIENCE returns true.
        return this == AUDIENCE;
    }
}
