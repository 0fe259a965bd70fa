package unnamed;

public interface ReleasableHolder {

  /**
   * Interface fields are static and final, so this one instance is shared by all users.
   */
  SharedActions DEFAULT = new SharedActions(29);

  /** Releases any resources held by this instance. */
  void release();
}
