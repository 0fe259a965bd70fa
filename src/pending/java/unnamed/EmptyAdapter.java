/*
 * Declares no members, so it has only what ItemAdapter provides.
 */
package unnamed;

public final class EmptyAdapter extends ItemAdapter {

}
