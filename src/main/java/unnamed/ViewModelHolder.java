/*
 * Plain holder of sixteen public mutable slots, five UiBinding and eleven FlowBinding, with no
 * logic; each starts null until a caller assigns it.
 */
package unnamed;

public final class ViewModelHolder implements BindingContainer {
  public UiBinding primaryUi;
  public UiBinding secondaryUi;
  public FlowBinding primaryFlow;
  public FlowBinding secondaryFlow;
  public UiBinding tertiaryUi;
  public FlowBinding tertiaryFlow;
  public UiBinding quaternaryUi;
  public FlowBinding quaternaryFlow;
  public UiBinding quinaryUi;
  public FlowBinding quinaryFlow;
  public FlowBinding senaryFlow;
  public FlowBinding septenaryFlow;
  public FlowBinding octonaryFlow;
  public FlowBinding nonaryFlow;
  public FlowBinding denaryFlow;
  public FlowBinding undenaryFlow;
}
