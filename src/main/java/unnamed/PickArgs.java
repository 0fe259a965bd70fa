package unnamed;

/**
 * The arguments of one pick of a subchannel for a new call.
 */
public abstract class PickArgs {
}
