/*
 * Combines a sale page wrapper with its real-time data into one wrapper for the next pipeline
 * step.
 */
package app.salepage.load;

import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import io.reactivex.functions.BiFunction;

public final class SalePageRealTimeMerger implements BiFunction {
    @Override
    public Object apply(Object wrapperObj, Object timeObj) throws Exception {
        SalePageWrapper wrapper = (SalePageWrapper) wrapperObj;
        SalePageRealTimeData time = (SalePageRealTimeData) timeObj;
        SalePageWrapper result;
        // Precedence: an EMPTY wrapper stays EMPTY whatever the real-time data; EMPTY real-time
        // data keeps the wrapper unchanged; otherwise a new wrapper pairs the page info with the
        // real-time data.
        if (wrapper == SalePageWrapper.EMPTY) {
            result = SalePageWrapper.EMPTY;
        } else if (time == SalePageRealTimeData.EMPTY) {
            result = wrapper;
        } else {
            result = new SalePageWrapper(wrapper.getSalePageInfo(), time);
        }

        return result;
    }
}
