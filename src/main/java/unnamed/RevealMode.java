/*
 * Three reveal strategies; their declaration order fixes the ordinal values.
 */
package unnamed;

public enum RevealMode {
   RenderAlreadyVisible,
   IgnorePending,
   ScheduleReveal;
}
