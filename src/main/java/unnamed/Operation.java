/*
 * Names four operations, update, delete, verify and transform, plus an OPERATION_NOT_SET value.
 */
package unnamed;

public enum Operation {
    UPDATE,
    DELETE,
    VERIFY,
    TRANSFORM,
    OPERATION_NOT_SET
}
