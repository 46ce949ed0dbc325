/*
 * Immutable holder that returns the location list given at construction; a null list is stored and
 * returned as null.
 */
package app.shoppingcart.location;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public final class LocationResult implements LocationResultHolder<LocationList> {
    public final LocationList result;

    public LocationResult(LocationList result) {
        this.result = result;
    }

    @Override
    public final LocationList getResult() {
        return this.result;
    }
}
