package unnamed;

import java.util.ArrayList;

/**
 * Une classe qui facilite la création de résultats "attendus" via {@link #detach2()} et {@link #sendResult2(ArrayList)}.
 * <p>
 * Les méthodes de cette classe n'imposent pas que {@link #sendResult2(ArrayList)} soit appelé après {@link #detach2()}.
 */

public abstract class DeferredResult {

    /**
     * Crée une instance.
     *
     * @param key ID que vous pouvez utiliser pour identifier le résultat plus tard.
     */
    public DeferredResult(Object key) {
        this.key = key;
    }

    /**
     * Détache ce résultat.
     * <p>
     * L'appelant doit alors appeler {@link #sendResult2(ArrayList)} afin de notifier le résultat de traitement.
     * <p>
     * C'est une erreur de programmation d'appeler cette méthode après qu'elle ait déjà été appelée, ou après que {@link #sendResult2(ArrayList)} ait été appelé.
     */
    public void detach2() {
        // Un second appel, ou un appel après sendResult2, est seulement journalisé; l'état ne
        // change pas.
        if (detached) {
            Logger2.error(TextJoiner.withPrefix(key, "detach() called when detach() had already been called for: "));
        } else if (resultSent) {
            Logger2.error(TextJoiner.withPrefix(key, "detach() called when sendResult() had already been called for: "));
        } else {
            detached = true;
        }
    }

    /**
     * Renvoie vrai si ce résultat a été détaché ou si {@link #sendResult2(ArrayList)} a été appelé.
     */
    public final boolean isFinished() {
        return detached || resultSent;
    }

    /**
     * Notifie que le résultat de traitement a réussi.
     * <p>
     * C'est une erreur de programmation d'envoyer un résultat après que {@link #sendResult2(ArrayList)} ait déjà été appelé.
     *
     * @param lastItems Le résultat, transmis à {@link #onResult(Object)}.
     */
    public final void sendResult2(ArrayList lastItems) {
        // Contrairement à detach2, un second envoi lève une exception et onResult n'est pas
        // rappelé.
        if (resultSent) {
            Preconditions2.throwIllegalStatePrefixed(key, "sendResult() called when either sendResult() or sendError() had already been called for: ");
        } else {
            // Le drapeau est posé avant onResult, donc un envoi réentrant depuis onResult échoue.
            resultSent = true;
            onResult(lastItems);
        }
    }

    /**
     * Appelé lorsque le résultat a été envoyé.
     *
     * @param items Le résultat.
     */
    public abstract void onResult(Object items);

    public int pendingCount;

    public final Object key;
    public boolean detached;
    public boolean resultSent;
}
