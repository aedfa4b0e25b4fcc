package dependencies;

import permissions.PermissionsFactory;

/**
 * What the session service hands its RPC session: so far the per-feature permissions.
 */
public interface SessionDependencies extends PermissionsFactory {
}
