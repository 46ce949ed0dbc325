package couponmodel;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.newo2o.LocationListDataList;

/** A coupon as the coupon screens show it: what it is, what it costs in points, where it is taken. */
public class Coupon2 {
    @SerializedName("Id")
    public long id;
    @SerializedName("Name")
    public String name;
    @SerializedName("TypeDef")
    public String typeDef;
    @SerializedName("ExchangePoint")
    public double exchangePoint;
    /** The store the member picked to take the coupon at, if any. */
    public transient LocationListDataList selectedLocation;
    public transient Integer quantity;
}
