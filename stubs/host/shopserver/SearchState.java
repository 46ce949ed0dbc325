/*
 * Part of the stand-in shop API server (see ShopServer): the search's own data, held by ShopState.
 * Tests change it to put the shop in other states.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SearchState {
    /**
     * The shop's product tag groups: {groupId, groupDisplayName, keys: [{keyId, keyDisplayName}]}. A
     * sale page carries its tags as "TagKeys": ["groupId:keyId", ...].
     */
    public final List<Map<String, Object>> productTagGroups = new ArrayList<>();
}
