/*
 * Exposes one shared SchedulerProvider, created once when the interface initializes.
 */
package unnamed;

public interface AppConstants {
    SchedulerProvider defaultScheduler = new SchedulerProvider(1);
}
