/*
 * Three states for whether a permission is needed, including not yet known.
 */
package unnamed;

public enum PermissionRequirement {
   UNKNOWN,
   NOT_REQUIRED,
   REQUIRED;
}
