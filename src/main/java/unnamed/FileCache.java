package unnamed;

import java.io.File;

/**
 * Cache de fichiers
 */
public interface FileCache {

    /**
     * Renvoie le fichier correspondant à la clé
     */
    File fileFor(Key key);

    /**
     * Écrit dans le cache pour la clé donnée
     */
    void store(Key key, DataCacheWriter writer);

    /**
     * Vide le cache
     */
    void clear();

}
