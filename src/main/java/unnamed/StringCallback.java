/*
 * Callback that receives a single string.
 */
package unnamed;

public interface StringCallback {
    void accept(String str);
}
