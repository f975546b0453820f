// Stand-in for PermissionsDispatcher's PermissionRequest, written for this build.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
