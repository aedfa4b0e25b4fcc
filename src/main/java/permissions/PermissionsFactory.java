package permissions;

import android.os.Looper;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.proto.rpc.services.permissions.Feature;

import java.util.List;

/**
 * Builds the permissions one feature needs (their ids are the names of permissions.proto's
 * PermissionId), each working on the given looper; the session's PermissionManager keeps them
 * under the feature's name.
 */
public interface PermissionsFactory {
    List<PermissionManager.Permission2> create(Feature feature, Looper looper);
}
