package unnamed;

/**
 * The DecodeRegisters contract that MessageSchema3 calls: only those members.
 */
public interface DecodeRegisters {
}
