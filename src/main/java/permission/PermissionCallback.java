package permission;

import java.util.List;

/**
 * Result of PermissionHelper.with(activity).permission(...).request(callback).
 */
public interface PermissionCallback {

    /**
     * @param all true when every requested permission was granted
     */
    void onGranted(List<String> permissionsGranted, boolean all);

    /**
     * @param never true when a denied permission can no longer be asked for ("don't ask again"),
     *              so only the settings screen can grant it
     */
    void onDenied(List<String> permissionsDenied, boolean never);
}
