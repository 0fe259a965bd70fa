/*
 * Callback that receives an AudioUtil value through onEvent.
 */
package unnamed;

public interface EventListener {
	void onEvent(AudioUtil event);
}
