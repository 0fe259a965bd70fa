/*
 * Its static initializer scans Throwable's public methods once, at class load, and keeps the
 * addSuppressed overload that takes exactly one Throwable.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * Looks up {@code Throwable#addSuppressed(Throwable)} reflectively.
 */
public abstract class ThrowableSuppression {
  public static final Method addSuppressedMethod;

  static {
    Method[] methods = java.lang.Throwable.class.getMethods();
    Method addSuppressedCandidate = null;
    for (Method methodCandidate : methods) {
      if (PlaybackUtils.objectsEqual(methodCandidate.getName(), "addSuppressed")) {
        Class[] methodParamsCandidate = methodCandidate.getParameterTypes();
        // The name alone is not enough; only the single-Throwable-parameter form is accepted, and
        // the first match ends the scan.
        if (methodParamsCandidate.length == 1) {
          if (PlaybackUtils.objectsEqual(methodParamsCandidate[0], java.lang.Throwable.class)) {
            addSuppressedCandidate = methodCandidate;
            break;
          }
        }
      }
    }
    // Stays null when no such method is found, so callers must check before invoking it.
    addSuppressedMethod = addSuppressedCandidate;
    for (Method methodCandidate : methods) {
      if (PlaybackUtils.objectsEqual(methodCandidate.getName(), "getSuppressed")) {
        break;
      }
    }
  }
}
