/*
 * Loads a result holder from a source and a map, and can be reset.
 */
package app.core;

import java.util.Map;

public interface RequestLoader {
    ResultHolder load(LoadSource source, Map map) throws NoResultException, DataCheckException, InputFormatException;

    void reset();
}
