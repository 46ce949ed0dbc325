package barcode;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.brivanor.VipMemberDataRoot;

/**
 * The logged-in member's card data kept in preferences: member barcode, its type and source,
 * member type, name and e-invoice carrier code. Missing values read as "".
 */
public final class BarCodeHelper {
    private static final String PREFS = "member_barcode";
    private final SharedPreferences prefs;

    public BarCodeHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        return prefs.getString(key, "");
    }

    public String getBarCode() { return read("barcode"); }

    public String getBarcode() { return getBarCode(); }

    public String getBarCodeType() { return read("barcode_type"); }

    public String getCodeSource() { return read("barcode_source"); }

    public String getCode() { return getBarCode(); }

    public String getCodeType() { return getBarCodeType(); }

    public String firstValue() { return getBarCode(); }

    public String secondValue() { return getBarCodeType(); }

    public String thirdValue() { return getCodeSource(); }

    public String getTypeDef() { return read("type_def"); }

    public String getCarrierNumber() { return read("carrier_code"); }

    public void saveMemberName(String name) { prefs.edit().putString("member_name", name).apply(); }

    public void saveCarrierCode(String code) { prefs.edit().putString("carrier_code", code).apply(); }

    /**
     * Saves the member's barcode (the VIP member code), its type and source, and the member type from the member's VIP info;
     * a value it lacks reads as "" again.
     */
    public void saveBarCode(VipMemberDataRoot.Datum vip) {
        VipMemberDataRoot.VipMemberInfo info = vip.getVipMemberInfo();
        VipMemberDataRoot.VipMember member = vip.getVipMember();
        prefs.edit().putString("barcode", vip.getVipMemberCode())
                .putString("barcode_type", info == null ? null : info.getBarCodeTypeDef())
                .putString("barcode_source", info == null ? null : info.getBarCodeSource())
                .putString("type_def", member == null ? null : member.getStatusTypeDef()).apply();
    }
}
