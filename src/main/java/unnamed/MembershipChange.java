/*
 * The three possible outcomes of a membership edit: no change, add or remove.
 */
package unnamed;

public enum MembershipChange {
   NO_OP,
   ADD,
   REMOVE;
}
