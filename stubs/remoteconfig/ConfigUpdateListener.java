// Stand-in for Firebase's ConfigUpdateListener: told the keys whose fetched values changed.
package remoteconfig;

import java.util.Set;

public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
