/*
 * Part of the stand-in shop API server (see ShopServer): the info module's calls (pages of the
 * shop's articles, videos and albums, and one of each by id), answered from InfoModuleApi.State in
 * the shop API's envelope.
 */
package shopserver;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InfoModuleApi {
    static final String NOT_FOUND = "API0009";

    private InfoModuleApi() {}

    /**
     * The shop's info module items in list order, each {Id, Type, Title, Subtitle, ImageUrl,
     * PublishedDate, Introduction, ItemList [{SalePageId, Title, PicUrl, Price ...}]}; a video also
     * has ClipLink, an album GalleryList [url].
     */
    public static final class State {
        public final List<Map<String, Object>> articles = new ArrayList<>();
        public final List<Map<String, Object>> videos = new ArrayList<>();
        public final List<Map<String, Object>> albums = new ArrayList<>();
    }

    static void register(ShopServer server) {
        State s = server.state.infoModule;
        page(server, "GetArticleList", s.articles);
        page(server, "GetVideoList", s.videos);
        page(server, "GetAlbumList", s.albums);
        byId(server, "GetArticleDetail", "articleId", s.articles);
        byId(server, "GetVideoDetail", "videoId", s.videos);
        byId(server, "GetAlbumDetail", "albumId", s.albums);
    }

    /** Page [page] (from 1) of [pageSize] items: {List, TotalCount}, for the state's shop only. */
    private static void page(ShopServer server, String name, List<Map<String, Object>> items) {
        server.handle(name, p -> {
            if (p.get("shopId").getAsInt() != server.state.shopId) {
                return ShopApi.envelope(ShopApi.UNKNOWN_SHOP, "unknown shop " + p.get("shopId").getAsString(), null);
            }
            int size = p.get("pageSize").getAsInt();
            int from = Math.min(items.size(), (p.get("page").getAsInt() - 1) * size);
            int to = Math.min(items.size(), from + size);
            return ShopApi.envelope(ShopApi.OK, "", Map.of("List", new ArrayList<>(items.subList(from, to)), "TotalCount", items.size()));
        });
    }

    /** The item whose Id is the [idParam] parameter, or an error when the state holds none. */
    private static void byId(ShopServer server, String name, String idParam, List<Map<String, Object>> items) {
        server.handle(name, p -> {
            int id = p.get(idParam).getAsInt();
            for (Map<String, Object> item : items) {
                if (Integer.valueOf(id).equals(item.get("Id"))) return ShopApi.envelope(ShopApi.OK, "", item);
            }
            return ShopApi.envelope(NOT_FOUND, "no such item " + id, null);
        });
    }
}
