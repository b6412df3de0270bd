/*
 * Stand-in for the host program's service type under which a plug-in registers its application
 * object (Launcher.start registers AlphaApplication under it on the app's EventBus); the host
 * program itself is not part of this project.
 */
package host.bridge.api.app.core;

public interface ApplicationService {
}
