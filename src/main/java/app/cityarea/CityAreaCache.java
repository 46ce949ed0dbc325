package app.cityarea;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

import java.util.ArrayList;

public final class CityAreaCache {
    public static CityAreaCache instance = null;
    public ArrayList<CityAreaListDataList> cityAreaList;

    /**
     * Creates the shared instance lazily on first call with an empty list; there is no locking, so
     * two threads calling it together can each build one.
     */
    public static CityAreaCache getInstance() {
        if (instance == null) {
            instance = new CityAreaCache();
            instance.cityAreaList = new ArrayList<>();
        }
        return instance;
    }

    /** Drops the shared instance and its cities; the next getInstance starts empty. */
    public void destroy() {
        cityAreaList.clear();
        instance = null;
    }
}
