/*
 * Contract for objects that supply a location list result.
 */
package app.shoppingcart.location;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public interface LocationResultHolder<T>{
    LocationList getResult();
}
