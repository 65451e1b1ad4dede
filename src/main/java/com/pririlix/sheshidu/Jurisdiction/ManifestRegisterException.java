/*
 * Unchecked exception saying the given permission, or with null any permission, is not registered
 * in the manifest.
 */
package com.pririlix.sheshidu.Jurisdiction;

final class ManifestRegisterException extends RuntimeException {
    ManifestRegisterException(String permission) {
        super((permission == null ? "No permissions are registered in the manifest file" :
                permission + ": Permissions are not registered in the manifest file"));
    }
}
