/*
 * Interface for buffered and current positions and a next step, plus a shared ObjectPool constant
 * built with 24.
 */
package unnamed;

public interface SampleQueue
{
    ObjectPool EMPTY_QUEUE = new ObjectPool(24);
    
    long getBufferedPosition();
    
    boolean next();
    
    long getCurrentPosition();
}
