/*
 * Empty interface that declares no members or behavior of its own.
 */
package app.alpha.admin;

public interface AlphaTelrorioMarker {
}
